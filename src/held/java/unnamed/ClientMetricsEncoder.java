/*
 * Writes a ClientMetrics object as four named fields through a ValueWriter, using descriptors
 * built once when the class loads. Each descriptor pairs a field name with an immutable copy of a
 * one-entry map from Message.class to a tag numbered 1 to 4.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {
   public static final FieldDescriptor APP_NAMESPACE_DESCRIPTOR;
   public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
   public static final FieldDescriptor GLOBAL_METRICS_DESCRIPTOR;
   public static final FieldDescriptor LOG_SOURCE_METRICS_DESCRIPTOR;
   public static final FieldDescriptor WINDOW_DESCRIPTOR;

   static {
      HashMap windowProperties = StringFormatter.mapOf(Message.class, new FieldTag(1));
      WINDOW_DESCRIPTOR = new FieldDescriptor("window", StringFormatter.immutableCopy(windowProperties));
      HashMap logSourceMetricsProperties = StringFormatter.mapOf(Message.class, new FieldTag(2));
      LOG_SOURCE_METRICS_DESCRIPTOR = new FieldDescriptor("logSourceMetrics", StringFormatter.immutableCopy(logSourceMetricsProperties));
      HashMap globalMetricsProperties = StringFormatter.mapOf(Message.class, new FieldTag(3));
      GLOBAL_METRICS_DESCRIPTOR = new FieldDescriptor("globalMetrics", StringFormatter.immutableCopy(globalMetricsProperties));
      HashMap appNamespaceProperties = StringFormatter.mapOf(Message.class, new FieldTag(4));
      APP_NAMESPACE_DESCRIPTOR = new FieldDescriptor("appNamespace", StringFormatter.immutableCopy(appNamespaceProperties));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      ClientMetrics metrics = (ClientMetrics)value;
      ValueWriter writer = (ValueWriter)context;
      // Fields are written in tag order, starting with window. The context must be a ValueWriter
      // and the value a ClientMetrics, or the casts throw ClassCastException.
      writer.add(WINDOW_DESCRIPTOR, metrics.window);
      writer.add(LOG_SOURCE_METRICS_DESCRIPTOR, metrics.logSourceMetrics);
      writer.add(GLOBAL_METRICS_DESCRIPTOR, metrics.globalMetrics);
      writer.add(APP_NAMESPACE_DESCRIPTOR, metrics.appNamespace);
   }
}
