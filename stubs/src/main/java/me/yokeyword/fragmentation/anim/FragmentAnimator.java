// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword:fragmentation is not served here): the enter and
// exit animation resources that SupportFragment uses for its fragment transactions (0 = none).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    private final int enter;
    private final int exit;

    public FragmentAnimator(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }
}
