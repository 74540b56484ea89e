/*
 * Runnable that scrolls the given SlotView to its adapter's last item; an empty adapter yields
 * position -1.
 */
package app.feedback;

import com.slot.common.SlotView;

public final class SlotViewUpdater implements Runnable {
	public final SlotView slotView;

	public SlotViewUpdater(final SlotView slotView) {
		this.slotView = slotView;
	}

	@Override
	public final void run() {
		slotView.scrollToPosition(SlotView.adapterOf(slotView).getItemCount() - 1);
	}
}
