package server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.HomeApplication;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.car.lanrovia.module.user_center.login.viewmodel.LoginViewModel;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.api.RequestSigner;
import app.api.RestApiAccessor;
import app.login.model.CarBrandManager;
import app.login.model.LoginModel;
import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.common.view.ProgressButton;
import cn.selranix.youshengpad2.config.ConfigLoader;
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment;
import cn.selranix.youshengpad2.ui.UIEntryConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;
import kotlin.Unit;
import obd.ObdDongle;

/** Test helper of every part: the backend stand-in, a sign-in the way the SMS-code login screen makes it, and waits and taps on screens. */
public final class TestKit {
    private TestKit() {
    }

    /** Starts the backend stand-in and the app as HomeApplication leaves it once the agreement was accepted. */
    public static LocalServer start() throws Exception {
        LocalServer server = LocalServer.start();
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        RequestSigner.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", true);
        HomeApplication.initSdksAfterAgreement();
        return server;
    }

    /** Runs the main looper, frames and delayed posts too, until done holds (the replies come on other threads). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) { // a turn of the app may take long here
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("no answer in time; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** Signs mobile in by SMS code through the login screen's view model; returns the token LoginModel keeps. */
    public static String signIn(LocalServer server, String mobile) {
        // The requests run on the screen the user signs in on (LoginModel's scope is the top activity's).
        VerifyCodeLoginActivity screen = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        LoginViewModel vm = new LoginViewModel();
        String[] got = new String[1];
        vm.doGetCode(map("mobile", mobile), r -> { got[0] = r; return Unit.INSTANCE; });
        waitFor(() -> got[0] != null);
        vm.login(map("type", 1, "mobile", mobile, "code", server.sentCode(mobile)), r -> Unit.INSTANCE);
        waitFor(() -> LoginModel.getInstance2().isLoggedIn() && mobile.equals(LoginModel.getInstance2().getMobile())
                && LoginModel.getInstance2().getDisplayMobile() != null); // and the user detail it fetches
        // the member-role answer puts that detail back once more when it comes: the test goes on when all is answered
        kotlinx.coroutines.Job requests = androidx.lifecycle.ViewModelKt.getViewModelScope(
                new androidx.lifecycle.ViewModelProvider(screen).get(com.talmedex.base.viewmodel.CommonViewModel.class))
                .getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        waitFor(() -> !requests.getChildren().iterator().hasNext());
        return LoginModel.getInstance2().getLoginToken();
    }

    /** Signs mobile in (signIn), creates the stores (companies) of these names for it and reloads its user detail; returns the token. */
    public static String signInWithStores(LocalServer server, String mobile, String... stores) {
        String token = signIn(server, mobile);
        for (String name : stores) {
            post(app.api.ApiConfig.SaasUrls.CREATE_COMPANY, map("name", name), token, new com.google.gson.reflect.TypeToken<YSResponse<Object>>() {}.getType());
        }
        boolean[] loaded = new boolean[1];
        LoginModel.getInstance().refreshUserInfo(ok -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        return token;
    }

    /** Posts data to url as the accessors do, with token (or none), and waits for the answer. */
    public static <T> YSResponse<T> post(String url, Map<String, Object> data, String token, Type type) {
        YSReqData<Map<String, Object>> req = new YSReqData<>();
        req.data = data;
        LoginInfo info = null;
        if (token != null) {
            info = new LoginInfo();
            info.login_token = token;
        }
        LoginInfo sent = info;
        return call(cb -> {
            RestApiAccessor.postWithLoginInfo(url, req, sent, type, cb);
            return true;
        });
    }

    /** Calls an accessor and waits for its answer; a failure fails the test. */
    public static <T> YSResponse<T> call(Function<RestApiAccessor.ResponseCallback<T>, Boolean> request) {
        @SuppressWarnings("unchecked")
        YSResponse<T>[] got = new YSResponse[1];
        String[] failed = new String[1];
        assertTrue(request.apply(new RestApiAccessor.ResponseCallback<T>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(YSResponse<T> r) { got[0] = r; }
            @Override public void onFailure(int code, String message) { failed[0] = code + " " + message; }
        }));
        waitFor(() -> got[0] != null || failed[0] != null);
        if (got[0] == null) throw new AssertionError(failed[0]);
        return got[0];
    }

    /** A car of the signed-in workshop store (the saas customer-car add the counter makes); its id. */
    public static int storeCar(String number, String owner) {
        com.lanrovia.interfaces.saas.data.CustomerCarAddData car = new com.lanrovia.interfaces.saas.data.CustomerCarAddData();
        car.car_number = number;
        car.custome_name = owner;
        return com.car.lanrovia.saas.SaasTestSupport.<com.lanrovia.interfaces.saas.result.CustomerCarAddResult>saas(
                cb -> app.saas.SaasRestApiAccessor.addCustomerCar(car, cb)).id;
    }

    /** A smart-store appointment booked by the store (cid) for mobile's owner name at time, in status (1 booked .. 5 done), with projects; its id. */
    public static int booking(String token, int cid, int status, String mobile, String name, String time, List<?> projects) {
        return TestKit.<Integer>post(app.api.ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, map("id", 0, "cid", cid, "status", status, "mobile", mobile,
                "truename", name, "expectTime", time, "projects", projects), token, new com.google.gson.reflect.TypeToken<YSResponse<Integer>>() {}.getType()).result;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A record of these keys and values, as the tests publish to the backend stand-in. */
    public static com.google.gson.JsonObject json(Object... kv) {
        return new com.google.gson.Gson().toJsonTree(map(kv)).getAsJsonObject();
    }

    /** The first shown TextView (not an input) under root whose text is text, or contains it when partly holds; null if none. */
    public static TextView findText(View root, String text, boolean partly) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown()) {
            String shown = ((TextView) root).getText().toString();
            if (partly ? shown.contains(text) : shown.equals(text)) return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text, partly);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView findText(View root, String text) {
        return findText(root, text, false);
    }

    /** A tap as the user makes it, after the screens' double-tap guards (500 ms, on the wall clock) have passed. */
    public static void tap(View v) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the text in the activity's window and taps the clickable view that holds it. */
    public static void tapText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, text) != null);
        View v = findText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The item view at position of a list once it shows that many rows. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position); // rows before it may fill the screen
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with that id right under the activity's layout root (a tab bar's button, not a view of a tab with the same id). */
    public static View child(Activity activity, int id) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        }
        throw new AssertionError("no such view under the root: " + id);
    }

    /** Answers the picture check (VerifyPictureCodeDialog) that "get code" shows on activity, as its page's script does. */
    public static void passPictureCheck(androidx.fragment.app.FragmentActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment dialog = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.car.lanrovia.module.user_center.login.VerifyPictureCodeDialog) dialog = f;
        }
        assertNotNull("no picture check shown", dialog);
        android.webkit.WebView page = dialog.getView().findViewById(com.car.lanrovia.R.id.webview);
        Object bridge = shadowOf(page).getJavascriptInterface("jsBridge");
        java.lang.reflect.Method getData = bridge.getClass().getDeclaredMethod("getData", String.class);
        getData.setAccessible(true);
        getData.invoke(bridge, "{\"ticket\":\"t1\",\"randstr\":\"r1\"}");
    }

    /** Waits until an activity of that class is asked for (the ones asked for before it are passed over); its intent. */
    public static Intent waitForStart(Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (expected.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the activity of that class that was last asked for, with its intent. */
    public static <A extends Activity> A follow(Class<A> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(expected.getName() + " not started", next);
        while (!expected.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(expected.getName() + " not started", next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Taps the shown button whose label is text, a TextView's or one the engine pages' ProgressButton draws (it holds no TextView). */
    public static void tapButton(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View[] found = new View[1];
        waitFor(() -> (found[0] = findLabel(root, text)) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    private static View findLabel(View root, String text) {
        if (root.isShown() && root instanceof ProgressButton) {
            try {
                java.lang.reflect.Field label = ProgressButton.class.getDeclaredField("text");
                label.setAccessible(true);
                if (text.equals(label.get(root))) return root;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findLabel(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return findText(root, text);
    }

    /**
     * Loads vehicle-script test data (src/test/resources/lua, e.g. "special.Functions") into the Lua context the app
     * starts, in place of the vehicle script package, which is not in the sources.
     */
    public static void loadScripts(String... names) throws Exception {
        com.talmedex.core.lua.YSLuaManager lua = com.talmedex.core.lua.YSLuaManager.getInstance();
        lua.init(RuntimeEnvironment.getApplication());
        lua.checkUpdateLua(null, null);
        cn.galtefen.luascriptcore.LuaContext scripts = lua.mLuaContext;
        scripts.setLoader(new cn.galtefen.luascriptcore.YSLoader(cn.galtefen.luascriptcore.YSLoader.Type.PLAIN));
        scripts.addBundle(new cn.galtefen.luascriptcore.YSBundle(cn.galtefen.luascriptcore.YSBundle.Type.PLAIN,
                new java.io.File(TestKit.class.getResource("/lua").toURI()).getPath()));
        for (String name : names) scripts.evalScriptFromFile(name);
    }

    /**
     * Loads the BMW coding test scripts (bmw.Coding) over a screen with the brand BMW picked; when read, reads the car
     * through them first (its VIN, then its FA), as the BMW controller does.
     */
    public static void loadBmwCar(boolean read) throws Exception {
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        loadScripts("bmw.Coding");
        app.telvitix.TelviTixManager.getInstance().setCarCode("10000"); // BMW
        CarBrandManager.getInstance().setBrandId("10000"); // as picked on the main screen
        if (!read) return;
        boolean[] done = new boolean[1];
        ((telvitix.BmwTelviTix) app.telvitix.TelviTixManager.getInstance().getDataCache()).readCarInfo(new callback.OperationCallback() {
            @Override
            public void onResult(boolean success, Object... data) {
                done[0] = success;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Starts the app with the demo brand and the scripts, and runs function through TelviTixManager (the function the engine then lists for). */
    public static void startDemoFunction(com.lanrovia.interfaces.data.OperationData function, String... scripts) throws Exception {
        start();
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        app.telvitix.TelviTixManager.getInstance().setCarCode("999990");
        loadScripts(scripts);
        app.telvitix.TelviTixManager.getInstance().execute(function, null);
    }

    /** Starts the app with the engine's test scripts (engine.Special) and opens the function engine with the intent FunctionFragment.clickSpecial starts. */
    public static com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity openFuncEngine(String functionId, String brandId, String name) throws Exception {
        start();
        loadScripts("engine.Special");
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.startActivity(new Intent(host, com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity.class)
                .putExtra(com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity.FuncEngineMainEntrypointByFunctionId, functionId)
                .putExtra(com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity.FuncEngineMainEntrypointByBrandId, brandId)
                .putExtra(com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity.FuncEngineDiagnosticMainFunction, name));
        return follow(com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity.class);
    }

    /**
     * Links a dongle to the signed-in account and runs a function of the brand set (its centre reads the car first);
     * returns the dialog that then shows and passes prompt.
     */
    public static android.app.Dialog runBrandFunction(LocalServer server, String token, String serialHex, String logicId,
                                                      java.util.function.Predicate<android.app.Dialog> prompt) {
        linkDongle(server, token, serialHex);
        com.lanrovia.interfaces.data.OperationData function = new com.lanrovia.interfaces.data.OperationData();
        function.functionLogicId = logicId;
        app.telvitix.TelviTixManager.getInstance().execute(function, null);
        android.app.Dialog[] shown = new android.app.Dialog[1];
        waitFor(() -> (shown[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && shown[0].isShowing() && prompt.test(shown[0]));
        return shown[0];
    }

    /** Starts the app (start) with a car model of the platform (brand, VIN prefix, name, year, chassis) published, and signs mobile in (signIn). */
    public static LocalServer startWithCar(String mobile, int brandId, String vinPrefix, String platform, String year, String chassis) throws Exception {
        LocalServer server = start();
        server.publish("car_model", json("brand_id", brandId, "vin_prefix", vinPrefix, "car_platform_name", platform,
                "model_year", year, "chassis_code", chassis));
        signIn(server, mobile);
        return server;
    }

    /**
     * Runs a free function (price 0) of the brand set as the function list hands it over, with the signed-in account's
     * dongle linked (linkDongle): confirms the car the box read, then, after lastly ran, goes past the attention notes;
     * the function runs.
     */
    public static void runFreeFunction(LocalServer server, String serialHex, String logicId, String name, String id, String groupId, Runnable lastly) {
        com.lanrovia.interfaces.data.OperationData function = new com.lanrovia.interfaces.data.OperationData();
        function.functionLogicId = logicId;
        function.functionName = name;
        function.functionId = id;
        function.functionGroupId = groupId;
        function.goodsInfo = new com.lanrovia.interfaces.JHB.result.GoodsInfo();
        function.goodsInfo.sales_price = "0";
        linkDongle(server, LoginModel.getInstance2().getLoginToken(), serialHex);
        app.telvitix.TelviTixManager.getInstance().execute(function, null);
        waitFor(() -> { // the box has read the car
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(com.car.lanrovia.R.id.carPlatformName) != null
                    && d.findViewById(com.car.lanrovia.R.id.sure).isEnabled();
        });
        tap(ShadowDialog.getLatestDialog().findViewById(com.car.lanrovia.R.id.sure));
        String next = RuntimeEnvironment.getApplication().getString(com.car.lanrovia.R.string.next_step);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), next) != null);
        lastly.run();
        tapInDialog(next);
    }

    /** Opens the diagnosis as Home's tile does (ActivityJumper.openMain: the UI test entry), library being the engine's diagnosis library there. */
    public static UIMainActivity openDiagnosis(NativeDiagEngine.Library library) {
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-land"); // the diagnosis screen is a landscape pad screen
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        NativeDiagEngine.install(UIEntryConfig.INSTANCE.getEntryBean("uitest").getEntryName(), library);
        ActivityJumper.openMain();
        return follow(UIMainActivity.class);
    }

    /** Waits until the engine shows a page of that class, laid out on the screen. */
    public static <F extends Fragment> F enginePage(UIMainActivity activity, Class<F> page) {
        waitFor(() -> {
            UIDiagBaseFragment shown = activity.uiMainFragment.getUiCurrentNativeFragment();
            return page.isInstance(shown) && shown.isVisible() && shown.getView() != null;
        });
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        shadowOf(Looper.getMainLooper()).idle();
        return page.cast(activity.uiMainFragment.getUiCurrentNativeFragment());
    }

    /** Switches Bluetooth on (permissions granted) and puts the dongle in reach: a scan finds it, a GATT link reaches it. */
    public static ObdDongle plugDongle(ObdDongle dongle) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(dongle.address);
        shadowOf(device).setName(dongle.name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt link = shadowOf(gatt);
            link.addDiscoverableService(dongle.service());
            link.setGattCallback(dongle.link(gatt, link.getGattCallback()));
            new android.os.Handler(Looper.getMainLooper()).post(() -> link.notifyConnection(dongle.address));
        });
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
        return dongle;
    }

    /**
     * Binds a dongle made by the platform to the signed-in account (token) and reloads the account's OBDs; returns it
     * plugged in (in reach, not linked).
     */
    public static ObdDongle bindDongle(LocalServer server, String token, String serialHex) {
        String name = "YS_" + serialHex.substring(serialHex.length() - 6);
        JsonObject made = new JsonObject();
        made.addProperty("uuid", serialHex);
        made.addProperty("bluetooth_name", name);
        server.publish("obd_device", made);
        YSResponse<Object> bound = post(app.api.ApiConfig.ObdUrls.obdBindingUrl, map("uuid", serialHex, "name", "测试修理厂"), token,
                new com.google.gson.reflect.TypeToken<YSResponse<Object>>() {}.getType());
        assertTrue(bound.errmsg, bound.isSuccess());
        boolean[] loaded = new boolean[1];
        LoginModel.getInstance().refreshUserInfo(ok -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        return plugDongle(new ObdDongle(name, "00:11:22:" + name.substring(3).replaceAll("(..)(?!$)", "$1:"), serialHex, "2.1.0", 921600));
    }

    /** As bindDongle, then links the dongle through the OBD picker, as the screens that need a link open it; returns it linked. */
    public static ObdDongle linkDongle(LocalServer server, String token, String serialHex) {
        ObdDongle dongle = bindDongle(server, token, serialHex);
        app.dialog3.ObdSelectDialog.INSTANCE.show();
        app.bluetooth.BluetoothService link = app.bluetooth.BluetoothService.getInstance();
        waitFor(() -> link.isDeviceConnected() && link.deferredState == 2 && !link.hasActiveScan()); // the firmware check is over
        return dongle;
    }

    /**
     * Opens the quick DTC clear for data as the engine's session hands it over (CarBridge.submitOperation), links the
     * account's dongle (linkDongle) and hands data over again with the demo brand's controller set; returns the screen.
     */
    public static com.car.lanrovia.module.main.ClearDTCActivity openLinkedClear(LocalServer server, String token,
            com.lanrovia.interfaces.data.OperationData data, String serialHex) {
        app.telvitix.TelviTixManager.getInstance().setCarCode("");
        app.config.AppConfig.getAppSession().submitOperation(data);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.car.lanrovia.module.main.ClearDTCActivity screen = Robolectric.buildActivity(com.car.lanrovia.module.main.ClearDTCActivity.class, started).setup().get();
        linkDongle(server, token, serialHex);
        app.telvitix.TelviTixManager.getInstance().setCarCode("999990");
        app.config.AppConfig.getAppSession().submitOperation(data);
        return screen;
    }

    /** Waits for the shown dialog that holds text and taps the clickable view holding it. */
    public static void tapInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View v = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Signs mobile in (signIn) and opens the profile as Mine's row does. */
    public static com.car.lanrovia.module.user_center.info.UserInfoActivity openProfile(LocalServer server, String mobile) {
        signIn(server, mobile);
        ActivityJumper.openUserInfo();
        return follow(com.car.lanrovia.module.user_center.info.UserInfoActivity.class);
    }

    /** WeChat grants the screen's sign-in request: WXEntryActivity gets code and starts the screen again, which (singleTask) gets it in onNewIntent. */
    public static void weChatGrants(Activity screen, String code) {
        com.car.lanrovia.wxapi.WXEntryActivity entry = Robolectric.buildActivity(com.car.lanrovia.wxapi.WXEntryActivity.class).setup().get();
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.code = code;
        entry.onResp(resp);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(screen, "onNewIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, waitForStart(screen.getClass())));
    }

    /** On the password screen's first step: enters code, goes on, and sets password (typed twice). */
    public static void resetPassword(com.car.lanrovia.module.user_center.info.ResetPasswordActivity reset, String code, String password) {
        ((EditText) reset.findViewById(com.car.lanrovia.R.id.edit_verify_code)).setText(code);
        tap(reset.findViewById(com.car.lanrovia.R.id.textView_next_step));
        waitFor(() -> reset.findViewById(com.car.lanrovia.R.id.layout_last_step).getVisibility() == View.VISIBLE);
        ((EditText) reset.findViewById(com.car.lanrovia.R.id.edit_new_password)).setText(password);
        ((EditText) reset.findViewById(com.car.lanrovia.R.id.edit_again_password)).setText(password);
        tap(reset.findViewById(com.car.lanrovia.R.id.textView_finish));
    }

    /** A diagnosis package of the vehicle TOYOTA: its init.xml at that version (the same bytes each time). */
    public static byte[] diagPackage(String version) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            ZipEntry init = new ZipEntry("TOYOTA_2nd/init.xml");
            init.setTime(0);
            out.putNextEntry(init);
            out.write(("<Ysroot><version_2RD>" + version + "</version_2RD></Ysroot>").getBytes(StandardCharsets.UTF_8));
        }
        return zip.toByteArray();
    }

    /**
     * Puts the vehicle TOYOTA (module DIAG_TOYOTA, diagnosing brand brandId) into the device's vehicle configuration,
     * stored into cloud storage and zip (version 2.0.0) on the server's package list, and the device on Wi-Fi.
     */
    public static void publishDiagPackage(LocalServer server, String brandId, byte[] zip, byte[] stored) throws Exception {
        File config = new File(Environment.getExternalStorageDirectory(), "youshengpad/Vehicle/YSDiagPackInit.xml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><VEHICLECONFIG>"
                + "<SINGLEVEHICLE name=\"TOYOTA_2nd\" path=\"toyota\" vehiclename=\"TOYOTA\" module_code=\"DIAG_TOYOTA\"></SINGLEVEHICLE>"
                + "<MAINCONFIG><CLOUDDIAGNOSIS><CLOUDDIAGNOSIS2RD brandid=\"" + brandId + "\" vehiclename=\"TOYOTA\"/></CLOUDDIAGNOSIS></MAINCONFIG>"
                + "</VEHICLECONFIG>").getBytes(StandardCharsets.UTF_8));
        ConfigLoader.loadVehicleDiag();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cos/lanrovia-diag/diag/toyota/toyota-2.0.0.zip");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), stored);
        JsonObject pkg = new JsonObject();
        pkg.addProperty("module_code", "DIAG_TOYOTA");
        pkg.addProperty("sub_version", "2.0.0");
        pkg.addProperty("version_name", "丰田诊断");
        pkg.addProperty("file_bucket_name", "lanrovia-diag");
        pkg.addProperty("folder_path", "diag/toyota");
        pkg.addProperty("file_name", "toyota-2.0.0.zip");
        pkg.addProperty("file_size", zip.length);
        pkg.addProperty("file_md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip))));
        pkg.addProperty("create_time", "2026-12-01 10:00:00");
        server.publish("diag_package", pkg);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Publishes a brand, opens the main screen (which loads the brands) and picks the brand there, as the brand tab does. */
    public static MainActivity openMainWithBrand(LocalServer server, String brandId, String name) {
        JsonObject brand = new JsonObject();
        brand.addProperty("brand_id", brandId);
        brand.addProperty("logic_id", brandId);
        brand.addProperty("name", name);
        server.publish("brand", brand);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarBrandManager brands = CarBrandManager.getInstance();
        waitFor(() -> brands.getBrandsByGroup().values().stream().flatMap(List::stream).anyMatch(b -> brandId.equals(b.id)));
        brands.setBrandId(brandId);
        return main;
    }

    /** Opens the car information through the session (as the read-failed dialogs do), types the car in and confirms it. */
    public static com.car.lanrovia.module.operation.car.activity.CarInformationActivity typeCar(String vin, String model, String year, String chassis) {
        app.config.AppConfig.getAppSession().openCarInformation();
        com.car.lanrovia.module.operation.car.activity.CarInformationActivity car = follow(com.car.lanrovia.module.operation.car.activity.CarInformationActivity.class);
        ((android.widget.EditText) car.findViewById(com.car.lanrovia.R.id.edt_vin)).setText(vin);
        ((android.widget.EditText) car.findViewById(com.car.lanrovia.R.id.et_model_name)).setText(model);
        ((android.widget.EditText) car.findViewById(com.car.lanrovia.R.id.et_year_of_production)).setText(year);
        ((android.widget.EditText) car.findViewById(com.car.lanrovia.R.id.et_chassis_code)).setText(chassis);
        tap(car.findViewById(com.car.lanrovia.R.id.tv_ok));
        return car;
    }

    /** A small PNG of one colour in the app's cache folder, as a picture the user has on the phone. */
    public static java.io.File picture(String name, int color) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the album pick that screen asked for with photo, then lets the crop screen (uCrop) crop it and hands its result back. */
    public static void pickAndCrop(Activity screen, java.io.File photo) {
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent cropAsked = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, cropAsked).create().get();
        assertTrue(crop.isFinishing()); // it crops and finishes at once
        shadowOf(screen).receiveResult(cropAsked, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Publishes a function of a brand on one of the platform's function lists (homepage_function_list, special_func_list ...). */
    public static void publishFunction(LocalServer server, String brandId, String list, String name, String logicId) {
        JsonObject f = new JsonObject();
        f.addProperty("car_brand_id", Integer.parseInt(brandId));
        f.addProperty("list", list);
        f.addProperty("name", name);
        f.addProperty("func_logic_id", logicId);
        server.publish("function", f);
    }

    /**
     * Publishes the brand and opens a function group as Home's tile does (FunctionActivity with its title and type: 1
     * maintenance, 2 special, 3 fault diagnosis), then picks the brand once the brand list holds it; returns the screen.
     */
    public static com.car.lanrovia.module.main.FunctionActivity openFunctionGroup(LocalServer server, String brandId, String name, String title, int type) {
        server.publish("brand", json("brand_id", brandId, "logic_id", brandId, "name", name));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), com.car.lanrovia.module.main.FunctionActivity.class)
                .putExtra("title", title).putExtra("type", type);
        com.car.lanrovia.module.main.FunctionActivity screen = Robolectric.buildActivity(com.car.lanrovia.module.main.FunctionActivity.class, tile).setup().get();
        CarBrandManager brands = CarBrandManager.getInstance();
        waitFor(() -> {
            boolean listed = brands.getBrandsByGroup().values().stream().flatMap(List::stream).anyMatch(b -> brandId.equals(b.id));
            if (!listed) brands.requestBrandList(); // the list may have been loaded before the brand was published
            return listed;
        });
        assertTrue(brands.setBrandId(brandId));
        return screen;
    }

    /**
     * Reads a car's faults as the brand's fault-diagnosis tile does (function logicId, granted), past the checks: the
     * account's dongle bound and linked through the picker, the car read (its VIN from the scripts vin.Vin, its car model
     * of that platform published) and confirmed, the attention prompt and the confirm; returns the reading screen. The
     * car's faults come from the brand's test scripts.
     */
    public static com.car.lanrovia.module.main.FaultDiagnosisStartActivity readFaults(LocalServer server, String mobile, String serialHex,
            String brandId, String brandName, String logicId, String platform, String faultScripts) throws Exception {
        app.bluetooth.BluetoothService link = app.bluetooth.BluetoothService.getInstance();
        link.disconnect(); // no link left from another test (the app then loads the vehicle scripts anew)
        String token = signIn(server, mobile);
        loadScripts("vin.NoVin", "vin.Vin", faultScripts);
        server.grantFunctions(mobile); // the function is in the user's rights (a test's grant)
        server.publish("function", json("car_brand_id", Integer.parseInt(brandId), "list", "fault_diagnosis_list", "name", brandName + "故障诊断",
                "summary", "读取并查询故障码", "func_logic_id", logicId, "func_logic_name", "读取故障码", "func_group_id", "1"));
        bindDongle(server, token, serialHex);
        com.car.lanrovia.module.main.FunctionActivity functions = openFunctionGroup(server, brandId, brandName, "故障诊断", 3);
        RecyclerView rows = functions.findViewById(com.car.lanrovia.R.id.recyclerView);
        waitFor(() -> (brandName + "故障诊断").contentEquals(((TextView) row(rows, 0).findViewById(com.car.lanrovia.R.id.title)).getText()));
        tap(row(rows, 0).findViewById(com.car.lanrovia.R.id.background));
        Intent opened = waitForStart(com.car.lanrovia.module.main.FaultDiagnosisStartActivity.class);
        com.car.lanrovia.module.main.FaultDiagnosisStartActivity start = Robolectric.buildActivity(com.car.lanrovia.module.main.FaultDiagnosisStartActivity.class, opened).setup().get();

        tap(start.findViewById(com.car.lanrovia.R.id.tv_tips)); // no link yet: the OBD picker links the account's dongle
        waitFor(() -> link.isDeviceConnected() && link.deferredState == 2 && !link.hasActiveScan());
        tap(start.findViewById(com.car.lanrovia.R.id.tv_tips)); // the car is read and confirmed
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.car.lanrovia.R.id.carPlatformName) != null
                && platform.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(com.car.lanrovia.R.id.carPlatformName)).getText()));
        tap(ShadowDialog.getLatestDialog().findViewById(com.car.lanrovia.R.id.sure));
        tapInDialog(start.getString(com.car.lanrovia.R.string.next_step)); // the attention prompt
        tapInDialog("确定"); // 确认进行故障诊断操作
        return start;
    }

    /** Opens the engine on a function menu with one entry, 执行, and taps it; the engine then runs function. */
    public static UIMainActivity openEngineFunction(NativeDiagEngine.Library function) {
        UIMainActivity activity = openDiagnosis(() -> {
            cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate menu =
                    (cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate) NativeDiagEngine.page("MenuList");
            menu.Init("功能");
            menu.AddItem("执行", 0, false);
            menu.Show();
            function.run();
        });
        enginePage(activity, cn.selranix.youshengpad2.ui.menulist.UIMenuListFragment.class);
        tapText(activity, "执行");
        return activity;
    }

    /**
     * The remote relay the test plays (it is not rebuilt): a gRPC server of the RemoteStream service on 127.0.0.1 at
     * that port (0: a free one), e.g. the backend's. The app's late HTTP calls to the port fail on its HTTP/2 framing.
     */
    public static Relay relay(int port) throws IOException {
        return new Relay(port);
    }

    /** The relay's server: each stream the app opens on it is a Link. */
    public static final class Relay implements java.io.Closeable {
        private final java.util.concurrent.BlockingQueue<Link> links = new java.util.concurrent.LinkedBlockingQueue<>();
        private final io.grpc.Server server;

        private Relay(int port) throws IOException {
            io.grpc.ServerServiceDefinition service = io.grpc.ServerServiceDefinition.builder(app.proto.RemoteStreamGrpc.SERVICE_NAME)
                    .addMethod(app.proto.RemoteStreamGrpc.getStartBidiStreamMethod(), io.grpc.stub.ServerCalls.asyncBidiStreamingCall(responses -> {
                        Link link = new Link(responses);
                        links.add(link);
                        return link.requests;
                    }))
                    .build();
            server = io.grpc.netty.NettyServerBuilder.forAddress(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port))
                    .addService(service)
                    .build()
                    .start();
        }

        public int getPort() {
            return server.getPort();
        }

        @Override
        public void close() {
            server.shutdownNow();
        }
    }

    /** One stream the app opened on the relay: the frames the app sent, in order, and the way back to it. */
    public static final class Link implements java.io.Closeable {
        private final java.util.concurrent.BlockingQueue<app.proto.RemoteRoute> received = new java.util.concurrent.LinkedBlockingQueue<>();
        private final io.grpc.stub.StreamObserver<app.proto.RemoteRoute> responses;
        private volatile boolean ended;
        private final io.grpc.stub.StreamObserver<app.proto.RemoteRoute> requests = new io.grpc.stub.StreamObserver<app.proto.RemoteRoute>() {
            @Override
            public void onNext(app.proto.RemoteRoute value) {
                received.add(value);
            }

            @Override
            public void onError(Throwable t) {
                ended = true;
            }

            @Override
            public void onCompleted() {
                ended = true;
            }
        };

        private Link(io.grpc.stub.StreamObserver<app.proto.RemoteRoute> responses) {
            this.responses = responses;
            ((io.grpc.stub.ServerCallStreamObserver<app.proto.RemoteRoute>) responses).setOnCancelHandler(() -> ended = true);
        }

        /** The app's next frame, waited for with the main looper running (the app may write from it); fails the test when none comes. */
        public app.proto.RemoteRoute next() {
            waitFor(() -> !received.isEmpty() || ended);
            app.proto.RemoteRoute frame = received.poll();
            if (frame == null) throw new AssertionError("the app ended the link");
            return frame;
        }

        /** Sends the frame to the app. */
        public void send(app.proto.RemoteRoute frame) {
            responses.onNext(frame);
        }

        /** Ends the stream from the relay's side. */
        @Override
        public void close() {
            responses.onCompleted();
        }
    }

    /** Reads the app's frames on the remote relay's link (the test plays the relay, which is not rebuilt) up to one of that type. */
    public static app.proto.RemoteRoute relayRequest(Link link, app.proto.CommandType type) {
        app.proto.RemoteRoute request;
        do {
            request = link.next();
        } while (request.getType() != type);
        return request;
    }

    /** Answers the app on the relay's link: a frame of that type, payload encrypted as GrpcManager reads it. */
    public static void relayAnswer(Link link, app.proto.CommandType type, byte[] payload) {
        link.send(app.proto.RemoteRoute.newBuilder().setType(type)
                .setPayload(com.google.protobuf.ByteString.copyFrom(com.talmedex.base.utils.XXTea.encodeByteData1(payload, "XXTEA_KEY_PLACEHOLDER")))
                .build());
    }

    /** The app's link to the relay: the stream it opens, awaited with the main looper running (the app may open it from there). */
    public static Link relayLink(Relay relay) {
        waitFor(() -> !relay.links.isEmpty());
        return relay.links.poll();
    }

    /** Taps the screen's save, confirms the dialog its server answer shows, and hands the finished screen's result to the caller that started it for one. */
    public static void saveAndReturn(Activity caller, Activity screen, View save) {
        tap(save);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(com.car.lanrovia.R.id.right));
        waitFor(screen::isFinishing);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A store appointment of the mobile for the item tomorrow at 09:00, opened from the workbench's record list (预约记录) while it waits. */
    public static com.car.lanrovia.saas.appointment.activity.AppointmentDetailActivity waitingAppointment(
            com.car.lanrovia.saas.main.SaasMainActivity main, String mobile, String item) {
        com.lanrovia.interfaces.saas.data.AddAppointmentData booking = new com.lanrovia.interfaces.saas.data.AddAppointmentData();
        booking.mobile = mobile;
        booking.item_list.add(item);
        booking.arrival_time = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 86400000L)) + " 09:00";
        com.car.lanrovia.saas.SaasTestSupport.<com.lanrovia.interfaces.saas.result.AddAppointmentResult>saas(cb -> app.saas.SaasRestApiAccessor.addAppointment(booking, cb));
        com.car.lanrovia.saas.SaasTestSupport.openFunction(main, "预约记录");
        tapText(follow(com.car.lanrovia.saas.appointment.activity.AppointmentRecordActivity.class), mobile);
        com.car.lanrovia.saas.appointment.activity.AppointmentDetailActivity detail = follow(com.car.lanrovia.saas.appointment.activity.AppointmentDetailActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "待接单") != null);
        return detail;
    }
}
