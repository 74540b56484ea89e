package com.caishen.game;

import app.feedback.SlotGameActivity;

import java.util.Arrays;
import java.util.List;

/** The slot game screen with its art and reel symbols. */
public final class GA extends SlotGameActivity {
    public final int backgroundRes = R.drawable.bg;
    public final int slotsBackgroundRes = R.drawable.bg_slots;
    public final int closeButtonRes = R.drawable.btn_close;
    public final int clearButtonRes = R.drawable.btn_clear;
    public final int coinButtonRes = R.drawable.btn_coin;
    public final int linesButtonRes = R.drawable.btn_lines;
    public final int maxButtonRes = R.drawable.btn_max;
    public final int playButtonRes = R.drawable.btn_play;
    public final int slotsBarRes = R.drawable.slots_bar;
    public final int textColor = R.color.text;
    public final int slotBackground = R.drawable.slot_bg;
    public final List<Integer> symbols = Arrays.asList(R.drawable.sym_1, R.drawable.sym_2,
            R.drawable.sym_3, R.drawable.sym_4, R.drawable.sym_5, R.drawable.sym_6);
}
