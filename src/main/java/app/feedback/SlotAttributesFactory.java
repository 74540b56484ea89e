/*
 * Stateless zero-argument function, shared through INSTANCE, that builds a new SlotView.Adapter
 * over an empty list on each invoke, so no two callers get the same adapter.
 */
package app.feedback;

import com.slot.common.SlotView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class SlotAttributesFactory extends Lambda<SlotView.Adapter> implements Function0<SlotView.Adapter> {
	public static final SlotAttributesFactory INSTANCE = new SlotAttributesFactory();

	public SlotAttributesFactory() {
		super(0);
	}

	@Override
	public final SlotView.Adapter invoke() {
		return new SlotView.Adapter(CollectionsKt.emptyList());
	}
}
