/*
 * Checks re-login after a session ends by sending the store-list request through
 * RxTransformers.loginRetryTransformer against the StandInServer rule. Each test puts a phone
 * number and password into LocalStorage, or puts none, then calls listStores. A stored account
 * that matches a registered one must yield a successful HttpResult that no longer reports an
 * invalid login. No stored account, or a wrong password, must yield SessionExpireException.
 */
package com.pelratro.soft.httplibrary.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.LocalStorage;

/** The envelope's codes: 200 is success, 300 makes the app log in again by itself and repeat the call. */
@RunWith(RobolectricTestRunner.class)
public class LoginRetryTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * A one-slot array lets the subscribe lambdas store either the result or the error; JUnit
     * makes a new instance for each test, so the slot starts as null.
     */
    private final Object[] outcome = new Object[1];

    private void listStores() {
        BaseApplication.getAppComponent().getStoreManagerApi().getStoreListV3()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(result -> outcome[0] = result, error -> outcome[0] = error);
        // The condition is met once either callback has filled the slot, so the assertions read
        // the outcome and not null.
        StandInServer.await(() -> outcome[0] != null);
    }

    @Test
    public void anExpiredSessionLogsInAgainWithTheStoredAccountAndRepeatsTheCall() throws Exception {
        server.register("13800000001", "secret12");
        LocalStorage.getInstance().putString("phoneNumber", "13800000001");
        LocalStorage.getInstance().putString("password", "secret12");

        listStores();

        // If the outcome is not an HttpResult, the failure message shows what arrived instead, for
        // example an exception's text.
        assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof HttpResult);
        HttpResult<?> result = (HttpResult<?>) outcome[0];
        assertTrue(result.isSuccess());
        assertFalse(result.isLoginInvalidate());
        assertNotNull(server.server.accounts().userByPhone("13800000001"));
    }

    @Test
    public void withoutAStoredAccountTheSessionEndsInAnError() {
        listStores();

        // Nothing is put into LocalStorage, so there is no account to log in again with.
        assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof SessionExpireException);
    }

    @Test
    public void aWrongStoredPasswordEndsTheSession() throws Exception {
        server.register("13800000002", "secret12");
        LocalStorage.getInstance().putString("phoneNumber", "13800000002");
        // The password differs from the registered secret12, so the new login must fail.
        LocalStorage.getInstance().putString("password", "wrong-one");

        listStores();

        assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof SessionExpireException);
    }
}
