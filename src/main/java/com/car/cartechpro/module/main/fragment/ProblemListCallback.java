/*
 * Turns one problem-list response into list rows and hands them to loadMore, appending to the list
 * it was given, which on page 0 may already hold banner rows. Page 0 gets a header row that opens
 * the full problem list, problem rows with type 0 and a notice row; later pages get plain problem
 * rows. An empty result or any failure appends the fragment's empty placeholder instead. Page 15
 * for a logged-out user hands off to a login prompt through LoginCallback. After each hand-off the
 * fragment's fill-viewport flag is recomputed from the same list.
 */
package com.car.cartechpro.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.car.cartechpro.R;
import com.car.cartechpro.router.AppRouter;
import com.car.cartechpro.module.main.item.NoticeItem;
import com.car.cartechpro.module.main.item.ProblemHeaderItem;
import com.car.cartechpro.module.problem.item.ProblemItem;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.datareport.DataReporter;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemListResult;
import com.lanrovia.interfaces.result.model.Problem;
import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.f.b_2;
import com.talmedex.base.api.ApiClient;
import com.talmedex.base.util.DisplayUtils;
import com.talmedex.base.utils.ToastUtil;

import java.util.List;

class ProblemListCallback implements ApiClient.ApiCallback<ProblemListResult> {

    final QuestionFragment fragment;
    /**
     * Value from the adapter's load call; loadProblems divides it by pageSize, and only 0 gets the
     * header and notice rows here.
     */
    final int page;
    /**
     * Raw list shared with the caller; every finishing branch appends to it before passing it to
     * loadMore.
     */
    final List items;
    final a_2 loadMore;

    ProblemListCallback(QuestionFragment fragment, int page, List items, a_2 loadMore) {
        this.fragment = fragment;
        this.page = page;
        this.items = items;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(YSResponse<ProblemListResult> response) {
        if (response.isSuccess()) {
            // An empty result on any page yields just the placeholder row, with no header or
            // notice.
            if (response.result.problem_list.isEmpty()) {
                items.add(fragment.createEmptyItem());
                loadMore.a(items);
                fragment.updateFillViewport(items);
            } else {
                if (page == 0) {
                    // This local shadows the raw field with a typed view of the same list, so the
                    // adds below land in this.items.
                    List<b_2> items = this.items;
                    ProblemHeaderItem title = new ProblemHeaderItem();
                    title.setTitle(fragment.getString(R.string.best_answer));
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataReporter.getInstance().getReporter().reportEvent(1906);
                            AppRouter.openProblemList();
                        }
                    });
                    items.add(title);
                    for (Problem problem : response.result.problem_list) {
                        ProblemItem problemItem = new ProblemItem();
                        problemItem.setProblem(problem);
                        // Only page 0 sets type 0 on its problem rows; the plain branch leaves the
                        // type unset.
                        problemItem.setType(0);
                        items.add(problemItem);
                    }
                    NoticeItem item = new NoticeItem();
                    item.setText(fragment.getString(R.string.everybody_answer_text));
                    item.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    item.setPaddingTop(DisplayUtils.dp2px(fragment.getActivity(), 5));
                    item.setPaddingLeft(DisplayUtils.dp2px(fragment.getActivity(), 15));
                    item.setTextSize(11);
                    item.setTextColor(fragment.getResources().getColor(R.color.grey));
                    items.add(item);
                    loadMore.a(this.items);
                    fragment.updateFillViewport(this.items);
                // page 为 15 且未登录时提示登录
                } else if (page == 15 && !LoginManager.getInstance().isLoggedIn()) {
                    // The fetched problems are not appended on this path; LoginCallback later
                    // hands loadMore the list as it stands.
                    LoginManager.getInstance().promptLogin(new LoginCallback(this));
                } else {
                    for (Problem problem : response.result.problem_list) {
                        ProblemItem problemItem = new ProblemItem();
                        problemItem.setProblem(problem);
                        items.add(problemItem);
                    }
                    loadMore.a(items);
                    fragment.updateFillViewport(items);
                }
            }
        } else {
            // Failed responses reuse onError, so both paths append the same placeholder and
            // recompute the fill flag.
            onError(response.errcode, response.message);
        }
    }

    @Override
    public void onError(int errcode, String errmsg) {
        items.add(fragment.createEmptyItem());
        loadMore.a(items);
        fragment.updateFillViewport(items);
        // Error code 1001 finishes silently; every other code also shows the server message.
        if (errcode != 1001) {
            ToastUtil.show(errmsg);
        }
    }

    @Override
    public boolean isCanceled() {
        // Always false, so this callback never asks for its response to be dropped.
        return false;
    }

}
