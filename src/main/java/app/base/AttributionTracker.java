package app.base;

import app.util.StringHelper;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionTracker {
	/**
	 * Holds the latest Attributes. setAttributes replaces the value and wakes the collectors.
	 */
	public static final d.a.p1.e_2<Attributes> attributesState =
		new d.a.p1.f_2(d.a.p1.i.b_2.a);

	public static final class Attributes {
		public Attributes(final java.util.Map<String, String> map,
			final Status status) {
			this.map = map;
			this.status = status;
		}

		public Attributes(
			java.util.Map map,

			Status status, int n) {
			// Default-argument constructor: when bit 0 of n is set, a new empty LinkedHashMap is
			// used as the map.
			this((n & 1) != 0 ? new LinkedHashMap() : null, status);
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
			// Null parts count as 0. For example, a map hash of 2 and a status hash of 5 give 2 *
			// 31 + 5 = 67.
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

	// Stores the new value and resumes the collectors waiting in the flow's slots.
	public static void setAttributes(final AttributionTracker.Attributes attributes) {
		final d.a.p1.f_2 state = (d.a.p1.f_2) attributesState;
		int sequence;
		d.a.p1.h_2[] slots;
		update: {
			synchronized (state) {
				// An equal value changes nothing and notifies no one.
				if (!Intrinsics.areEqual(state._state, attributes)) {
					state._state = attributes;
					sequence = state.a_5;
					// An even sequence means no other update is notifying the slots.
					if ((sequence & 1) == 0) {
						sequence++;
						state.a_5 = sequence;
						slots = state.b_4;
						break update;
					}
					// An odd sequence means another thread is already notifying. Adding 2 keeps it
					// odd and makes that thread run its pass again.
					sequence += 2;
					state.a_5 = sequence;
				}
				return;
			}
		}
		// The slots are notified outside the lock, so no callback runs while the state is held.
		int length = slots.length;
		int i = 0;
		while (true) {
			if (i < length) {
				final d.a.p1.h_2 slot = slots[i];
				if (slot != null) {
					while (true) {
						final Object current = slot._state;
						if (current == null || current == d.a.p1.g_2.b) {
							break;
						}
						final d.a.a.n idle = d.a.p1.g_2.a;
						if (current == idle) {
							// If compareAndSet fails, another thread changed the slot, so the loop
							// re-reads it and tries again.
							if (d.a.p1.h_2.a.compareAndSet(slot, current, d.a.p1.g_2.b)) {
								break;
							}
						} else if (d.a.p1.h_2.a.compareAndSet(slot, current, idle)) {
							((d.a.g_2) current).b(Unit.INSTANCE);
							break;
						}
					}
				}
				i++;
				continue;
			}
			synchronized (state) {
				// An unchanged sequence means no update came in during the pass, and the increment
				// makes it even to end notifying. For example, 4 becomes 5 at the start; if
				// another update raises it to 7, 7 != 5, so the slots are re-read and notified
				// again before it ends at 8.
				if (state.a_5 == sequence) {
					sequence++;
					state.a_5 = sequence;
					return;
				}
				sequence = state.a_5;
				slots = state.b_4;
			}
			length = slots.length;
			i = 0;
		}
	}

	public static AttributionTracker.Status toStatus(final String string) {
		// Any string that does not match "Organic" becomes NonOrganic.
		return b.e.a.d.d.o.a.a0(string, "Organic", true) ? Status.Organic.INSTANCE : Status.NonOrganic.INSTANCE;
	}
}
