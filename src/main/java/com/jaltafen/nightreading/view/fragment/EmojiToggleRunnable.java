package com.jaltafen.nightreading.view.fragment;

/**
 * Posted with a delay to open or close the feedback page's emoji panel; does nothing once the
 * page's view is gone.
 */
class EmojiToggleRunnable implements Runnable {
    final FeedBackFragment fragment;

    EmojiToggleRunnable(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The delay can outlast the view; without this check, toggle would run on a page that is
        // already gone.
        if (fragment.getView() != null) {
            fragment.emojiPopup.toggle();
        }
    }
}
