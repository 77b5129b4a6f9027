package com.jaltafen.nightreading.view.view.page;

import com.jaltafen.nightreading_pure6.R;

/**
 * Page colours of the readers, in the order the settings dialog lists them; NIGHT (index 4) is
 * the dark one night mode uses.
 */
public enum ReadTheme {
    /**
     * The order is the stored ordinal and the dialog's order; moving a constant changes saved
     * choices.
     */
    WHITE(R.color.read_text_white, R.color.read_bg_white),
    PAPER(R.color.read_text_paper, R.color.read_bg_paper),
    GREEN(R.color.read_text_green, R.color.read_bg_green),
    BLUE(R.color.read_text_blue, R.color.read_bg_blue),
    NIGHT(R.color.read_text_night, R.color.read_bg_night);

    private final int textColor;
    private final int bgColor;

    /**
     * Both are colour resource ids, not colours; resolve them before passing to
     * PageView.setColors.
     */
    ReadTheme(int textColor, int bgColor) {
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    /** Colour resource of the text. */
    public int getTextColor() {
        return textColor;
    }

    /** Colour resource of the page. */
    public int getBgColor() {
        return bgColor;
    }
}
