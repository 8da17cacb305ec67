package problemitem;

import com.lanrovia.interfaces.result.model.Problem;

import base.ListItem;

/**
 * The question at the top of the problem detail: asker, car and content (view type 2001).
 */
public class ProblemUserInfo extends ListItem {
    private Problem detail;

    @Override
    public int getItemType() {
        return 2001;
    }

    public Problem getDetail() {
        return detail;
    }

    public ProblemUserInfo setProblemInfo(Problem detail) {
        this.detail = detail;
        return this;
    }
}
