/*
 * A serializable crash report with six strings, an optional status and a required reportedAt
 * instant. The app creates reports through the six-argument constructor, with no id and no status.
 * The serializer rebuilds reports through the mask constructor, which checks which fields were
 * decoded. Equality, hashing and text form cover all eight fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Instant;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CrashReport {
   public static final CrashReportCompanion Companion = new CrashReportCompanion();
   /**
    * Has one slot per field in declaration order. Only slot 6, status, gets a serializer, which is
    * a lazily created enum serializer over all IssueStatus values.
    */
   public static final Lazy[] childSerializers;
   public final String id;
   public final String title;
   public final String description;
   public final String deviceName;
   public final String osVersion;
   public final String appVersion;
   public final IssueStatus status;
   public final Instant reportedAt;

   static {
      Function0 statusSerializer = () -> EnumsKt.createSimpleEnumSerializer("unnamed.IssueStatus", IssueStatus.values());
      childSerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, statusSerializer), null};
   }

   public CrashReport(String title, String description, String deviceName, String osVersion, String appVersion, Instant reportedAt) {
      // Rejects a null reportedAt with a NullPointerException. The id and status are left null.
      reportedAt.getClass();
      this.id = null;
      this.title = title;
      this.description = description;
      this.deviceName = deviceName;
      this.osVersion = osVersion;
      this.appVersion = appVersion;
      this.status = null;
      this.reportedAt = reportedAt;
   }

   public CrashReport(int mask, String id, String title, String description, String deviceName, String osVersion, String appVersion, IssueStatus status, Instant reportedAt) {
      // Bit n of mask marks the nth field as decoded, starting with id at bit 0. 190 is 2 + 4 + 8
      // + 16 + 32 + 128, so title to appVersion and reportedAt are required, while id (1) and
      // status (64) are optional. For example, mask 62 lacks reportedAt and throws.
      if (190 != (mask & 190)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 190, CrashReportSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((mask & 1) == 0) {
            this.id = null;
         } else {
            this.id = id;
         }

         this.title = title;
         this.description = description;
         this.deviceName = deviceName;
         this.osVersion = osVersion;
         this.appVersion = appVersion;
         if ((mask & 64) == 0) {
            this.status = null;
         } else {
            this.status = status;
         }

         this.reportedAt = reportedAt;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CrashReport)) {
         return false;
      } else {
         CrashReport report = (CrashReport)other;
         if (!Intrinsics.areEqual(this.id, report.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, report.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, report.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceName, report.deviceName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.osVersion, report.osVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appVersion, report.appVersion)) {
            return false;
         } else if (this.status != report.status) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.reportedAt, report.reportedAt) ? false : true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the id's hash, or 0 for null, and folds in each later string with multiplier
      // 31. It then adds the status hash and multiplies the total by 31 before adding reportedAt's
      // hash. A null reportedAt would throw here.
      return this.reportedAt.hashCode() + (HashCombiner.combine(
                        this.appVersion,
                        HashCombiner.combine(
                           this.osVersion,
                           HashCombiner.combine(
                              this.deviceName,
                              HashCombiner.combine(
                                 this.description, HashCombiner.combine(this.title, (this.id == null ? 0 : this.id.hashCode()) * 31, 31), 31
                              ),
                              31
                           ),
                           31
                        ),
                        31
                     )
                     + (this.status != null ? this.status.hashCode() : 0))
               * 31;
   }

   @Override
   public final String toString() {
      // Appends the fields in declaration order, each after its ", name=" label.
      StringBuilder builder = StringHelpers.start("", this.id, ", title=", this.title, ", description=");
      StringHelpers.appendFields(builder, this.description, ", deviceName=", this.deviceName, ", osVersion=");
      StringHelpers.appendFields(builder, this.osVersion, ", appVersion=", this.appVersion, ", status=");
      return builder.append(this.status).append(", reportedAt=").append(this.reportedAt).append(")").toString();
   }
}
