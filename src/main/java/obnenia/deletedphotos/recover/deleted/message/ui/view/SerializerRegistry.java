/*
 * Encoder registry keyed by class, holding one map of object encoders and one of value encoders,
 * with value encoders for String, Boolean and Date set up in advance. A class is kept in at most
 * one map, because each put into one map is paired with a remove from the other.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class SerializerRegistry implements EncoderConfig<SerializerRegistry> {

  public static final DateSerializer DATE_SERIALIZER = new DateSerializer();
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<Class<?>, ObjectEncoder<?>>();
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<Class<?>, ValueEncoder<?>>();
  public ObjectEncoder<Object> fallbackEncoder = EncoderFallback.INSTANCE;
  public boolean ignoreNullValues = false;

  public SerializerRegistry() {
    this.valueEncoders.put(String.class, StringEncoder.INSTANCE);
    // Each preset is paired with a remove from the other map to keep the one-map-per-class rule,
    // even though that map is still empty here.
    this.objectEncoders.remove(String.class);
    this.valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
    this.objectEncoders.remove(Boolean.class);
    this.valueEncoders.put(Date.class, DATE_SERIALIZER);
    this.objectEncoders.remove(Date.class);
  }

  @NonNull
  public EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder) {
    // Registering an object encoder for String, Boolean or Date replaces its preset value encoder;
    // a second registration for the same class overwrites the first.
    this.objectEncoders.put(cls, objectEncoder);
    this.valueEncoders.remove(cls);
    return this;
  }

  /** Writes dates as UTC timestamps. */
  public static final class DateSerializer implements ValueEncoder {
    public static final DateFormat FORMAT;

    static {
      // Formats timestamps to millisecond precision with a literal Z suffix, which is correct only
      // because the zone is fixed to UTC below.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      FORMAT = simpleDateFormat;
      // The zone is set inside the static initializer, so no caller ever sees the default zone.
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public DateSerializer() {
    }

    @Override
    public void encode(@NonNull Object date, @NonNull Object valueEncoderContext) throws IOException {
      ((ValueEncoderContext) valueEncoderContext).add(FORMAT.format((Date) date));
    }
  }
}
