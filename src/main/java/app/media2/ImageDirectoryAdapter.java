/*
 * Converts a proto3 message with one int32 field at tag 1 between bytes and ImageDirectoryProto
 * through Wire. Unknown tags are kept as unknown fields and written back on encode. The field is
 * left out whenever it equals the proto3 default of 0. encodedSize must agree with both encode
 * methods.
 */
package app.media2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import e5.f_2;
import okio.ByteString;

public final class ImageDirectoryAdapter extends ProtoAdapter {
  public ImageDirectoryAdapter(kotlin.reflect.KClass type) {
    super(FieldEncoding.LENGTH_DELIMITED, type, "type.googleapis.com/exiferaser.ImageDirectoryProto", Syntax.PROTO_3, null, null);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    f_2.z("reader", reader);
    long token = reader.beginMessage();
    // Stays 0 if tag 1 never appears, matching the proto3 default. If tag 1 repeats, the last
    // value wins.
    int value = 0;

    while (true) {
      int tag = reader.nextTag();
      // A tag of -1 marks the end of the message, and the collected unknown fields are attached to
      // the result.
      if (tag == -1) {
        return new ImageDirectoryProto(value, reader.endMessageAndGetUnknownFields(token));
      }
      if (tag != 1) {
        reader.readUnknownField(tag);
      } else {
        value = ((Number) ProtoAdapter.INT32.decode(reader)).intValue();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object object) throws IOException {
    ImageDirectoryProto directory = (ImageDirectoryProto) object;
    f_2.z("writer", writer);
    f_2.z("value", directory);
    if (directory.value != 0) {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, Integer.valueOf(((ImageDirectoryProto) object).value));
    }
    writer.writeBytes(directory.unknownFields());
  }

  @Override
  public final void encode(ReverseProtoWriter writer, Object object) throws IOException {
    ImageDirectoryProto directory = (ImageDirectoryProto) object;
    f_2.z("writer", writer);
    f_2.z("value", directory);
    // The reverse writer emits bytes back to front, so writing the unknown fields first places
    // them after the field. This gives the same byte order as the forward encode.
    writer.writeBytes(directory.unknownFields());
    if (directory.value != 0) {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, Integer.valueOf(directory.value));
    }
  }

  @Override
  public final int encodedSize(Object object) {
    f_2.z("value", (ImageDirectoryProto) object);
    int size = ((ImageDirectoryProto) object).unknownFields().size();
    int fieldValue = ((ImageDirectoryProto) object).value;
    int total = size;
    if (fieldValue != 0) {
      // Example: value 5 with no unknown fields gives 1 tag byte plus 1 varint byte, a total of 2.
      // Value 0 gives 0.
      total = size + ProtoAdapter.INT32.encodedSizeWithTag(1, Integer.valueOf(fieldValue));
    }
    return total;
  }

  @Override
  public final Object redact(Object object) {
    // Redaction keeps the value but drops any unknown fields.
    return new ImageDirectoryProto(((ImageDirectoryProto) object).value, ByteString.EMPTY);
  }
}
