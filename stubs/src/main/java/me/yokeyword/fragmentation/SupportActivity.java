// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentation is not served here), built on
// AppCompatActivity: pop() pops the fragment back stack, and the back key goes first to the top visible
// SupportFragment's onBackPressedSupport().
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isVisible()) {
                if (((SupportFragment) f).onBackPressedSupport()) return;
                break;
            }
        }
        if (!onBackPressedSupport()) super.onBackPressed();
    }
}
