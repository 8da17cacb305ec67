package item;

import com.lanrovia.interfaces.result.model.Problem;

import base.ListItem;

/**
 * One problem (question) row of the problem lists and the search results (view type 1007,
 * ProblemHolder). type is the list it shows in, which decides the row's buttons and state.
 */
public class ProblemItem extends ListItem {
    private Problem info;
    private int type;

    public Problem getInfo() {
        return info;
    }

    public ProblemItem setProblem(Problem info) {
        this.info = info;
        return this;
    }

    public int getType() {
        return type;
    }

    public ProblemItem setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int getItemType() {
        return 1007;
    }
}
