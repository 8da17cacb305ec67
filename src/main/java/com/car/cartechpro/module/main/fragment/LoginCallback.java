/*
 * Finishes a page that ProblemListCallback deferred behind a login prompt, passing that callback's
 * items to its loadMore.
 */
package com.car.cartechpro.module.main.fragment;

import com.car.cartechpro.module.user_center.login.manager.LoginListener;

class LoginCallback implements LoginListener {
    final ProblemListCallback callback;

    LoginCallback(ProblemListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginStatus(int loginStatus) {
        // Statuses 0 and 3 also call adapter.a(false); any status other than 0, 2 or 3 leaves
        // loadMore untouched.
        switch (loginStatus) {
            case 0:
            case 3:
                callback.loadMore.a(callback.items);
                callback.fragment.adapter.a(false);
                break;
            case 2:
                callback.loadMore.a(callback.items);
                break;
        }
    }
}
