package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.protobuf.GeneratedMessageLite;

public final class MutableMessageFactory implements MessageFactory {

  @Override
  public Object newInstance(Object messageId) {
    return ((GeneratedMessageLite) messageId).newMutableInstance();
  }

}
