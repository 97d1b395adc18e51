/*
 * Builds a reward or purchase action from a JSON object read through a JsonValueReader, choosing
 * the branch by the type string; any other type, or a JSON null value, yields null. Both branches
 * cast the reader to JsonStreamReader, read name/value pairs between two expect calls, skip
 * unknown keys and pass the collected fields to the action's constructor.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.Arrays;

public abstract class ActionJsonParser implements ActionBase {

    public static final String[] actionTypes = new String[]{"reward", "purchase", "custom_action"};

    static {
        // Sorting in place at class load means callers see custom_action, purchase, reward rather
        // than the declared order.
        Arrays.sort(actionTypes);
    }

    public static ActionJsonParser parse(String type, JsonValueReader reader) {
        if ("reward".equals(type)) {
            if (reader.skipIfNull()) {
                return null;
            }
            // The cast throws ClassCastException if the reader is any other JsonValueReader
            // implementation.
            JsonStreamReader streamReader = (JsonStreamReader) reader;
            streamReader.expect(3);
            String id = null;
            String name = null;
            String token = null;
            // Missing keys leave id, name and token null and quantity at 1.
            int quantity = 1;
            while (reader.hasNext()) {
                String key = reader.nextName();
                if ("id".equals(key)) {
                    id = reader.nextString();
                } else if ("name".equals(key)) {
                    name = reader.nextString();
                } else if ("quantity".equals(key)) {
                    quantity = reader.nextInt();
                } else if ("token".equals(key)) {
                    token = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            streamReader.expect(4);
            return new RewardAction(id, name, quantity, token);
        } else if (!"purchase".equals(type) || reader.skipIfNull()) {
            return null;
        } else {
            JsonStreamReader streamReader = (JsonStreamReader) reader;
            streamReader.expect(3);
            String campaignId = "";
            String productId = campaignId;
            while (reader.hasNext()) {
                String key = reader.nextName();
                if ("campaign_id".equals(key)) {
                        // A present but null campaign_id or product_id sets the field to the empty
                        // string instead of calling nextString.
                        if(reader.skipIfNull()) {
                            campaignId  = "";
                        }else{
                        campaignId = reader.nextString();
                        }
                } else if ("product_id".equals(key)) {
                    if (reader.skipIfNull()) {
                        productId = "";
                    }else {
                        productId = reader.nextString();
                    }
                } else {
                    reader.skipValue();
                }
            }
            streamReader.expect(4);
            return new PurchaseAction(campaignId, productId);
        }
    }
}
