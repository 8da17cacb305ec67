/*
 * Base for DialogFragment dialogs whose window size, dim, gravity, cancelability and animations
 * are set through chained setters. Subclasses supply a layout id and a convertView hook.
 * onCreateView inflates the layout, lets convertView fill it and adjust settings, then applies the
 * settings to the window, and onStart applies them again. onSaveInstanceState and onCreate carry
 * the settings across recreation under the string keys, and show adds or re-shows the fragment in
 * a transaction that tolerates saved state.
 */
package cn.selranix.youshengpad2.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.car.lanrovia.dialog.ViewFinder;

public abstract class BaseDialog extends DialogFragment {

	private final static String WIDTH = "width";
	private final static String HEIGHT = "height";
	private final static String MARGIN = "margin";
	private final static String DIM = "dim_amount";
	private final static String GRAVITY = "gravity";
	private final static String CANCEL = "out_cancel";
	private final static String THEME = "theme";
	private final static String ANIM = "anim_style";
	private final static String LAYOUT = "layout_id";

	private int width; // dialog宽
	private int height; // dialog高
	private int margin; // dialog左右间距
	private float dimAmount = 0.5f; // 背景透明度
	protected int gravity = Gravity.CENTER; // 显示位置
	private boolean outCancel = true; // 是否点击外部关闭
	@StyleRes
	protected int theme = 2131820809; // 自定义theme
	@LayoutRes
	protected int layoutId; // 布局
	@StyleRes
	private int animStyle; // 进入退出动画
	protected View view;

	/**
	 * 设置布局
	 * 
	 * @return layoutRes
	 */
	public abstract int intLayoutId();

	/**
	 * 自定义参数
	 */
	public abstract void convertView(ViewFinder viewFinder, BaseDialog baseDialog);

	/**
	 * 设置宽
	 *
	 * @param width
	 */
	public BaseDialog setWidth(int width) {
		this.width = width;
		return this;
	}

	/**
	 * 设置高
	 *
	 * @param height
	 */
	public BaseDialog setHeight(int height) {
		this.height = height;
		return this;
	}

	/**
	 * 设置左右边距
	 *
	 * @param margin
	 */
	public BaseDialog setMargin(int margin) {
		this.margin = margin;
		return this;
	}

	/**
	 * 设置背景透明度
	 *
	 * @param dimAmount
	 */
	public BaseDialog setDimAmount(float dimAmount) {
		this.dimAmount = dimAmount;
		return this;
	}

	/**
	 * 设置显示位置
	 *
	 * @param gravity
	 */
	public BaseDialog setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	/**
	 * 设置是否可取消
	 *
	 * @param outCancel
	 */
	public BaseDialog setOutCancel(boolean outCancel) {
		this.outCancel = outCancel;
		return this;
	}

	/**
	 * 设置dialog风格
	 *
	 * @param theme
	 */
	public void setTheme(int theme) {
		this.theme = theme;
	}

	public BaseDialog setAnimStyle(@StyleRes int animStyle) {
		this.animStyle = animStyle;
		return this;
	}

	public int initTheme() {
		return theme;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoring happens before setStyle, so a saved theme is the one passed to it.
		if (savedInstanceState != null) {
			margin = savedInstanceState.getInt(MARGIN);
			width = savedInstanceState.getInt(WIDTH);
			height = savedInstanceState.getInt(HEIGHT);
			dimAmount = savedInstanceState.getFloat(DIM);
			gravity = savedInstanceState.getInt(GRAVITY);
			outCancel = savedInstanceState.getBoolean(CANCEL);
			theme = savedInstanceState.getInt(THEME);
			animStyle = savedInstanceState.getInt(ANIM);
			layoutId = savedInstanceState.getInt(LAYOUT);
		}
		// setStyle has to run in onCreate, before the dialog is built, for the no-title style and
		// theme to take effect; subclasses can override initTheme to choose another theme.
		setStyle(STYLE_NO_TITLE, initTheme());
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState).getWindow().setWindowAnimations(2131820775);
		return super.onCreateDialog(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// layoutId is taken from intLayoutId every time, so a value restored in onCreate is
		// replaced here.
		layoutId = intLayoutId();
		view = inflater.inflate(layoutId, container, false);
		ViewFinder viewFinder = ViewFinder.of(view);
		// convertView runs before initParams, so settings it changes, such as the dim and cancel
		// flag set by the loading dialogs, are in effect when the window is configured.
		convertView(viewFinder, this);
		initParams();
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(MARGIN, margin);
		outState.putInt(WIDTH, width);
		outState.putInt(HEIGHT, height);
		outState.putFloat(DIM, dimAmount);
		outState.putInt(GRAVITY, gravity);
		outState.putBoolean(CANCEL, outCancel);
		outState.putInt(THEME, theme);
		outState.putInt(ANIM, animStyle);
		outState.putInt(LAYOUT, layoutId);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Applies the settings again once the dialog is started, so the shown window carries them.
		initParams();
	}

	/**
	 * 设置窗口参数
	 */
	private void initParams() {
		Window window = getDialog().getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.dimAmount = dimAmount;
			// Gravity 0 leaves the window's own gravity unchanged. The switch below picks a
			// default animation per side only while animStyle is still 0; centre and other
			// combinations match no case and keep the current value.
			if (gravity != 0) {
				params.gravity = gravity;
			}
			switch (gravity) {
				case Gravity.LEFT:
				case Gravity.TOP | Gravity.LEFT:
				case Gravity.BOTTOM | Gravity.LEFT:
					if (animStyle == 0) {
						animStyle = 2131820793;
					}
					break;
				case Gravity.TOP:
					if (animStyle == 0) {
						animStyle = 2131821151;
					}
					break;
				case Gravity.BOTTOM:
					if (animStyle == 0) {
						animStyle = 2131820768;
					}
					break;
				case Gravity.RIGHT:
				case Gravity.TOP | Gravity.RIGHT:
				case Gravity.BOTTOM | Gravity.RIGHT:
					if (animStyle == 0) {
						animStyle = 2131820891;
					}
					break;
			}

			if (width == 0) {
				// For example, a margin of 16 dp at density 2 on a 1080 px wide screen gives 1080
				// − 2 × 32 = 1016 px.
				params.width = getScreenWidth(getContext()) - (2 * dp2px(getContext(), margin));
			} else if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
				// A width of MATCH_PARENT reaches the window as WRAP_CONTENT; any other non-zero
				// width is treated as dp.
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else {
				params.width = dp2px(getContext(), width);
			}
			if (height == 0) {
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else {
				params.height = dp2px(getContext(), height);
			}
			window.setAttributes(params);
		}
		setCancelable(outCancel);
		// The animation is set after the attributes and falls back to the default style while
		// animStyle is 0.
		getDialog().getWindow().setWindowAnimations(animStyle != 0 ? animStyle : 2131820775);
	}

	public int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 gives
		// 22.5 + 0.5 = 23.
		return (int) (dpValue * scale + 0.5f);
	}

	public int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * show dialog.
	 */
	public BaseDialog show(FragmentManager manager) {
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.setCustomAnimations(0, 0);
		try {
			// If the fragment is already added, it is first removed synchronously with commitNow,
			// and any exception from that is ignored.
			if (this.isAdded()) {
				manager.beginTransaction().remove(this).commitNow();
			}
		} catch (Exception ignored) {}

		// A fragment with a tag is shown again; otherwise it is added under the current time in
		// milliseconds as its tag, and commitAllowingStateLoss avoids an exception when this runs
		// after state is saved.
		if (getTag() != null) {
			transaction.show(this);
		} else {
			transaction.add(this, String.valueOf(System.currentTimeMillis()));
		}
		transaction.commitAllowingStateLoss();
		return this;
	}
}
