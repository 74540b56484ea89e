/*
 * Keeps the latest Attributes value, a string map plus an Organic or NonOrganic status, in one
 * process-wide state flow. setAttributes writes that flow and any collector of attributesState
 * observes it. toStatus maps a status string to one of the two shared singletons, so statuses can
 * be compared by identity.
 */
package app.base;

import app.util.StringHelper;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AttributionTracker {
	/**
	 * Starts at null, so collectors see null until the first setAttributes; a new value equal to
	 * the current one by Attributes.equals is not emitted again.
	 */
	public static final MutableStateFlow<Attributes> attributesState =
		StateFlowKt.MutableStateFlow(null);

	public static final class Attributes {
		public Attributes(final java.util.Map<String, String> map,
			final Status status) {
			this.map = map;
			this.status = status;
		}

		/**
		 * With bit 0 clear the map is null: mask 0 gives a null map, mask 1 gives an empty mutable
		 * map, and other bits change nothing.
		 */
		public Attributes(
			java.util.Map map,

			Status status, int mask) {
			// Default-argument constructor: when bit 0 of mask is set, a new empty LinkedHashMap is
			// used as the map.
			this((mask & 1) != 0 ? new LinkedHashMap() : null, status);
		}

		public final java.util.Map<String, String> map;

		public final Status status;

		public boolean equals(java.lang.Object o) {
			if (this != o) {
				if ((o instanceof Attributes)) {
					Attributes other = (Attributes)o;
					if (Intrinsics.areEqual(map, other.map) && Intrinsics.areEqual(status,
						other.status)) return true;
				}
				return false;
			}
			return true;
		}

		public int hashCode() {
			java.util.Map<String, String> map = this.map;
			// Map hash times 31 plus status hash, with nulls counting as 0; Status does not
			// override hashCode, so the singletons hash by identity.
			int result = (map != null ? map.hashCode() : 0) * 31;
			Status status = this.status;
			return result + (status != null ? status.hashCode() : 0);
		}

		public String toString() {
			return StringHelper.newBuilderWith("Attributes(map=").append(
				map).append(", status=").append(status).append(")").toString();
		}
	}

	public static abstract class Status {
		public Status(final DefaultConstructorMarker marker) {}

		public static final class NonOrganic extends Status {
			public static final NonOrganic INSTANCE = new NonOrganic();

			public NonOrganic() {
				super(null);
			}

			@Override
			public java.lang.String toString() {
				return "Non Organic";
			}
		}

		public static final class Organic extends Status {
			public static final Organic INSTANCE = new Organic();

			public Organic() {
				super(null);
			}

			@Override
			public java.lang.String toString() {
				return "Organic";
			}
		}
	}

	public static final AttributionTracker Companion = null;

	// Stores the new value and resumes the collectors waiting on the flow.
	public static void setAttributes(final AttributionTracker.Attributes attributes) {
		attributesState.setValue(attributes);
	}

	public static AttributionTracker.Status toStatus(final String string) {
		// Compares ignoring case, so organic or ORGANIC give Organic, while null, an empty string
		// or Non-organic all give NonOrganic.
		return StringsKt.equals(string, "Organic", true) ? Status.Organic.INSTANCE : Status.NonOrganic.INSTANCE;
	}
}
