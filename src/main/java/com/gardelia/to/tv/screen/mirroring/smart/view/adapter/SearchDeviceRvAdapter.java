/*
 * Lists discovered cast devices with each device's friendly name and service id. Only the row for
 * the device ConnectionManager reports as currently connected shows the disconnect controls, and
 * its labels and cover are enabled. All other rows are shown disabled.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.adapter;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.connectsdk.device.ConnectableDevice;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;

import java.util.List;

public class SearchDeviceRvAdapter extends BaseQuickAdapter<ConnectableDevice, BaseViewHolder> {


    public SearchDeviceRvAdapter(List<ConnectableDevice> data) {
        super(R.layout.item_rv_device, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ConnectableDevice item) {
        // The && short-circuits, so connectedDevice is only compared with equals when
        // isDeviceConnected is true.
        boolean isConnected = ConnectionManager.getInstance().isDeviceConnected() && ConnectionManager.getInstance().connectedDevice.equals(item);

        holder.setText(R.id.tv_device_name, item.getFriendlyName())
                .setText(R.id.tv_device_type, item.getServiceId());

        // Visibility and enabled state are set on every bind, so a recycled row never keeps the
        // controls or state of the device it showed before.
        holder.setGone(R.id.tv_btn_disconnect, !isConnected)
                .setGone(R.id.iv_dis, !isConnected)
                .setGone(R.id.dis_text, !isConnected);

        holder.setEnabled(R.id.tv_device_name, isConnected)
                .setEnabled(R.id.tv_device_type, isConnected)
                .setEnabled(R.id.iv_cover, isConnected);

    }

}
