/*
 * A Wire message holding one int value plus the unknown fields it was read with;
 * ImageDirectoryAdapter does all its encoding and decoding.
 */
package app.media2;

import com.squareup.wire.Message;

import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * The image directory message: one int32 value in field 1.
 */
public final class ImageDirectoryProto extends Message {
  /**
   * One adapter per class, shared by every instance through the Message constructor.
   */
  public static final ImageDirectoryAdapter ADAPTER = new ImageDirectoryAdapter(Reflection.getOrCreateKotlinClass(ImageDirectoryProto.class));

  public final int value;

  public ImageDirectoryProto(int value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.value = value;
  }

  @Override
  public final Message.Builder newBuilder() {
    throw new UnsupportedOperationException("no builders");
  }
}
