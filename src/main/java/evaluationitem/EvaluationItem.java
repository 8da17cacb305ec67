package evaluationitem;

import android.view.View;

import base.ListItem;

/**
 * A function to rate: its title, the chosen evaluation (2 like, 1 unlike) and the listener that
 * runs after a choice.
 */
public class EvaluationItem extends ListItem {
    private String title;
    private int evaluation;
    private View.OnClickListener clickListener;

    public String getTitle() {
        return title;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
