package app.feedback;

/** View ids of the game layout a_g. */
public final class ViewIds {
    public static final int cl_root = R.id.cl_root;
    public static final int bg = R.id.bg;
    public static final int bg_slots = R.id.bg_slots;
    public static final int iv_close = R.id.iv_close;
    public static final int img_slots_bar = R.id.img_slots_bar;
    public static final int view_line = R.id.view_line;
    public static final int btn_clear = R.id.btn_clear;
    public static final int btn_coin = R.id.btn_coin;
    public static final int btn_lines = R.id.btn_lines;
    public static final int btn_max = R.id.btn_max;
    public static final int btn_play = R.id.btn_play;
    public static final int tv_clear = R.id.tv_clear;
    public static final int tv_coin = R.id.tv_coin;
    public static final int tv_lines = R.id.tv_lines;
    public static final int tv_max = R.id.tv_max;
    public static final int tv_play = R.id.tv_play;
    public static final int slot_1 = R.id.slot_1;
    public static final int slot_2 = R.id.slot_2;
    public static final int slot_3 = R.id.slot_3;
    public static final int slot_4 = R.id.slot_4;
    public static final int slot_5 = R.id.slot_5;
}
