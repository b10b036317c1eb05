package app.media2;

import e5.f_2;

public final class ImageDirectoryAdapter extends l4.i_2 {
  public ImageDirectoryAdapter(m5.d_2 type) {
    super(3, type, "type.googleapis.com/exiferaser.ImageDirectoryProto", 2, null, 0);
  }

  @Override
  public final Object a(l4.l_2 reader) {
    f_2.z("reader", reader);
    // Fields other than 1 are kept as unknown bytes through this token.
    long token = reader.c();
    int value = 0;

    while (true) {
      int tag = reader.f();
      if (tag == -1) {
        // A tag of -1 ends the message. If field 1 never appears, value stays 0.
        return new ImageDirectoryProto(value, reader.d(token));
      }
      if (tag != 1) {
        reader.i(tag);
      } else {
        // A repeated field 1 overwrites the earlier one, so the last value wins.
        value = ((Number) h.a(reader)).intValue();
      }
    }
  }

  @Override
  public final void b(l4.m_2 writer, Object object) {
    ImageDirectoryProto directory = (ImageDirectoryProto) object;
    f_2.z("writer", writer);
    f_2.z("value", directory);
    // Zero is never written, so it reads back as the default 0.
    if (directory.value != 0) {
      h.f(writer, 1, Integer.valueOf(((ImageDirectoryProto) object).value));
    }
    writer.a(directory.a());
  }

  @Override
  public final void c(l4.o_2 writer, Object object) {
    ImageDirectoryProto directory = (ImageDirectoryProto) object;
    f_2.z("writer", writer);
    f_2.z("value", directory);
    // This writer takes unknown fields before field 1, the opposite order to b. Keep each order as
    // it is.
    writer.d(directory.a());
    if (directory.value != 0) {
      h.g(writer, 1, Integer.valueOf(directory.value));
    }
  }

  @Override
  public final int h(Object object) {
    f_2.z("value", (ImageDirectoryProto) object);
    int size = ((ImageDirectoryProto) object).a().e();
    int fieldValue = ((ImageDirectoryProto) object).value;
    int total = size;
    // The size adds field 1 only when it is nonzero, matching both writers.
    if (fieldValue != 0) {
      total = size + h.i(1, Integer.valueOf(fieldValue));
    }
    return total;
  }
}
