/*
 * Shows a device picker fed by Connect SDK discovery and handles connecting to the chosen device.
 * The constructor binds the views, registers with the DiscoveryManager, wires the list's click
 * listeners, builds two pairing prompts, loads a native ad and picks the list or the no-Wi-Fi
 * layout. Discovery callbacks add and remove devices in the list shown by the adapter.
 * deviceListener follows a connection: it opens a pairing prompt when one is needed and closes it
 * once the device is ready. EventBus is registered only between onStart and onStop, and dismiss
 * releases the ad, runs the static dismissCallback and unhooks the listeners before closing.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.to.tv.screen.mirroring.smart.view.MyApplication;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.SearchDeviceRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ScreenMirrorNativeADView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.tv.cast.screen.mirroring.remote.control.ui.view.WifiStateEvent;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DeviceClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PairingCodeCancelListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CancelPairingListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnits;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ItemClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PairingCodeConfirmListener;
import org.greenrobot.eventbus.EventBus;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import org.greenrobot.eventbus.Subscribe;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BackPressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchDeviceDialog extends Dialog implements DiscoveryManagerListener {

	@BindView(R.id.iv_refresh)
	public ImageView mIvRefresh;
	@BindView(R.id.rv_wifi)
	public RecyclerView mRvWifi;
	@BindView(R.id.cl_empty)
	public ConstraintLayout mClEmpty;
	@BindView(R.id.ad_dialog_view)
	public ScreenMirrorNativeADView mAdView;
	@BindView(R.id.lottie_search)
	public LottieAnimationView mLottieAnimationView;
	@BindView(R.id.group_wifi_disconnect)
	public Group mWifiDisconnect;

	/**
	 * Shown for FIRST_SCREEN pairing, where the user confirms on the TV and can only cancel here.
	 */
	public AlertDialog pairingDialog;
	/**
	 * Shown for PIN_CODE and MIXED pairing; its positive button reads the code from the EditText
	 * built in the constructor.
	 */
	public AlertDialog pairingCodeDialog;
	/**
	 * Static, so every instance shares it, and it uses the looper of the thread that first
	 * initialises the class; removeCallbacksAndMessages(null) in dismiss clears everything queued
	 * on it.
	 */
	public static Handler handler = new Handler();
	/**
	 * The adapter is built with this same list, and onDeviceAdded and refresh pass it to setList
	 * again after changing it.
	 */
	public List<ConnectableDevice> devices = new ArrayList<>();
	public SearchDeviceRvAdapter adapter = new SearchDeviceRvAdapter(devices);
	public Activity activity;
	/**
	 * Static and overwritten by each launch, so a dismiss of any instance runs the callback from
	 * the latest launch.
	 */
	public static DismissCallback dismissCallback;

	public SearchDeviceDialog(Activity context) {
		super(context, R.style.MyDialogStyle);
		activity = context;

		// The layout is inflated and bound before any bound field is used; every statement below
		// reads those fields.
		View contentView = LayoutInflater.from(getContext())
						.inflate(R.layout.dialog_select_device, null);
		if (contentView != null) {
			ButterKnife.bind(this, contentView);
		}
		// Registered before the window shows, so discovery callbacks can arrive during
		// construction; dismiss removes the listener.
		DiscoveryManager.getInstance().addListener(this);
        

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);

		mRvWifi.setLayoutManager(layoutManager);
		mRvWifi.setAdapter(adapter);
		// Taps on a row's disconnect button go to ItemClickListener, and taps elsewhere on a row
		// go to DeviceClickListener; both get this dialog.
		adapter.addChildClickViewIds(R.id.tv_btn_disconnect);
		adapter.setOnItemChildClickListener(new ItemClickListener(this, context));
		adapter.setOnItemClickListener(new DeviceClickListener(this, context));
		

		// Not cancelable, so back and outside touches leave it open; only the cancel button or
		// dismissPairingDialogs closes it.
		pairingDialog = new AlertDialog.Builder(context)
						.setTitle(context.getString(R.string.pairing_alert_dialog_title))
						.setMessage(context.getString(R.string.pairing_alert_dialog_message))
						.setNegativeButton(context.getString(R.string.pairing_alert_dialog_cancel), new CancelPairingListener(this))
						.setCancelable(false)
						.create();

		// The code field is wrapped in a LinearLayout only to give it 16 dp of horizontal padding
		// inside the alert.
		EditText et = new EditText(context);
		et.setInputType(InputType.TYPE_CLASS_TEXT);
		LinearLayout layout = new LinearLayout(context);
		layout.setPadding(AppUtils.dpToPx(context, 16.0f), 0, AppUtils.dpToPx(context, 16.0f), 0);
		layout.addView(et);
		// The input method manager goes to both button listeners together with the EditText, so
		// each can act on the keyboard for that field.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		pairingCodeDialog = new AlertDialog.Builder(context)
						.setTitle(context.getString(R.string.pairing_code_dialog_title))
						.setView(layout)
						.setCancelable(false)
						.setPositiveButton(context.getString(R.string.pairing_alert_dialog_ok), new PairingCodeConfirmListener(et,imm))
						.setNegativeButton(context.getString(R.string.pairing_alert_dialog_cancel), new PairingCodeCancelListener(this,imm,et))
						.create();
		
		//ad
		mAdView.loadAd(context, AdUnits.searchDeviceNative, "NavLarge_SearchDevice", new ScreenMirrorNativeADView.ScreenMirrorAdListener() {
			// Hides the ad slot when loading fails so it takes no space; the null check covers a
			// callback that arrives after the field is cleared.
			@Override
			public void onAdFailed() {
				if (mAdView != null) {
					mAdView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAdLoaded() {
				if (mAdView != null) {
					mAdView.setVisibility(View.VISIBLE);
				}
			}
		});

		// The initial layout comes from the current Wi-Fi state; later changes arrive through
		// wifiEvent.
		setContentView(contentView);
		showDeviceList(AppUtils.isWifiConnected(getContext()));
	}

	/**
	 * The callback is stored before the dialog exists, because dismiss reads the static field
	 * rather than anything passed to the instance.
	 */
	public static void launch(@NonNull Activity context, DismissCallback callback) {
		dismissCallback = callback;
		new SearchDeviceDialog(context).show();
		Analytics.logEvent("choose_device_display");
	}

	/**
	 * Acts only when ConnectionManager holds a device: it disconnects, clears the shared
	 * reference, closes the prompts and posts a sticky event that subscribers registering later
	 * still receive.
	 */
	public void disconnectDevice() {
		if (ConnectionManager.getInstance().connectedDevice != null) {
			ConnectionManager.getInstance().connectedDevice.disconnect();
			ConnectionManager.getInstance().connectedDevice = null;
			dismissPairingDialogs();
			EventBus.getDefault().postSticky(new BackPressEvent(false));
			AppUtils.currentCastItem = null;
		}
	}


	@Override
	public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError error) {

	}

	@Override
	public synchronized void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
		if (!devices.contains(device)) {
			devices.add(device);
		}

		adapter.setList(devices);
		mRvWifi.setVisibility(View.VISIBLE);
		mClEmpty.setVisibility(View.GONE);

	}

	@Override
	public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {
		// The row index comes from the adapter's data; -1 means the device is not listed and
		// nothing is removed. The empty layout returns only when the count reaches 0, for example
		// after removing the last of one row.
		int index = adapter.getData().indexOf(device);

		if (index != -1) {
			adapter.removeAt(index);
		}
		if (adapter.getItemCount() == 0) {
			mRvWifi.setVisibility(View.GONE);
			mClEmpty.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
		if (mLottieAnimationView != null) {
			mLottieAnimationView.playAnimation();
		}
		NativeAdManager.INSTANCE.onViewVisible(mAdView);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
		if (mLottieAnimationView != null) {
			mLottieAnimationView.cancelAnimation();
		}
	}

	/**
	 * Order matters. The ad is released first, then dismissCallback runs. When
	 * MyApplication.devicePickerClosedOnce is set, the callback runs after the interstitial closes.
	 * When it is not set, the callback runs directly and devicePickerClosedOnce is set to true, so
	 * only later dismisses show the interstitial. Listeners, handler work, the refresh animation
	 * and the prompts are then cleared before the window closes.
	 */
	@Override
	public void dismiss() {
		NativeAdManager.INSTANCE.onViewHidden(mAdView);
		NativeAdManager.INSTANCE.destroyAd(mAdView);
		if (MyApplication.devicePickerClosedOnce) {
			AdManager.INSTANCE.showInterstitial(activity, "Inter_SearchDevice", new AdClickListener() {
				@Override
				public void onAdClosed(boolean b) {
					if (dismissCallback != null) {
						dismissCallback.dismiss();
					}
				}
			});
		} else {
			MyApplication.devicePickerClosedOnce = true;
			if (dismissCallback != null) {
				dismissCallback.dismiss();
			}
		}
		
		DiscoveryManager.getInstance().removeListener(this);
		// The device listener may be attached to the connected device, so it is detached here to
		// stop callbacks into a closed dialog.
		if (ConnectionManager.getInstance().connectedDevice != null) {
			ConnectionManager.getInstance().connectedDevice.removeListener(deviceListener);
		}
		handler.removeCallbacksAndMessages(null);
		// Stops the refresh spin started in onViewClicked.
		mIvRefresh.clearAnimation();
		dismissPairingDialogs();
		super.dismiss();
	}

	/**
	 * Closes each pairing prompt only if it is showing; called on connect, disconnect, dismiss and
	 * device ready.
	 */
	public final void dismissPairingDialogs() {
		if (pairingDialog != null && pairingDialog.isShowing()) {
			pairingDialog.dismiss();
		}
		if (pairingCodeDialog != null && pairingCodeDialog.isShowing()) {
			pairingCodeDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@OnClick({R.id.iv_close, R.id.iv_refresh})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_refresh:
				// Refresh empties the list and re-registers the discovery listener so later
				// discovery callbacks fill it again; the linear interpolator keeps the spin at a
				// constant speed.
				devices.clear();
				adapter.setList(devices);
				DiscoveryManager.getInstance().removeListener(this);
				DiscoveryManager.getInstance().addListener(this);
				Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_search_refresh);
				animation.setInterpolator(new LinearInterpolator());
				mIvRefresh.startAnimation(animation);
				break;
			case R.id.iv_close:
				dismiss();
				break;
			default:
				break;
		}
	}


	/**
	 * Tracks the connection lifecycle of a device. dismiss removes it from the connected device, and
	 * a failed or ended connection from its device.
	 */
	public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
		@Override
		public void onDeviceReady(ConnectableDevice device) {
			String deviceName = device.getFriendlyName();
			String modelName = device.getModelName();
			CastControllerActivity.showPairingDialog = false;
			if (deviceName != null && deviceName.toLowerCase().contains("samsung")){
				CastControllerActivity.showPairingDialog = true;
			} else {
				if (modelName != null && modelName.toUpperCase().contains("UA")) {
					CastControllerActivity.showPairingDialog = true;
				} else {
					CastControllerActivity.showPairingDialog = false;
				}
			}
			Analytics.logEvent("connect_success");
			// Redraws the list so rows can reflect the new connection, then confirms with a toast
			// and closes any open prompt, since pairing is complete.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

			AppUtils.showToast(activity,activity.getString(R.string.device_is_connected), Toast.LENGTH_SHORT);
			dismissPairingDialogs();
		}

		@Override
		public void onDeviceDisconnected(ConnectableDevice device) {
			// disconnectDevice posts BackPressEvent(false) and clears currentCastItem only when
			// a device is connected. Repeating both here makes them happen even when none is.
			// The listener leaves the device, which a new tap in the list gives it again.
			device.removeListener(this);
			disconnectDevice();
			EventBus.getDefault().postSticky(new BackPressEvent(false));
			AppUtils.currentCastItem = null;
		}

		@Override
		public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
			// Prompts are shown only while the activity is not finishing, because showing a window
			// for a finishing activity can throw. NONE and unknown types show nothing.
			switch (pairingType) {
				case FIRST_SCREEN:
					if (activity != null && !activity.isFinishing()) {
						pairingDialog.show();
					}
					break;
				case PIN_CODE:
				case MIXED:
					if (activity != null && !activity.isFinishing()) {
						pairingCodeDialog.show();
					}
					break;
				case NONE:
				default:
					break;
			}
		}

		@Override
		public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {

		}

		@Override
		public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
			device.removeListener(this);
			if (ConnectionManager.getInstance().connectedDevice != null) {
				ConnectionManager.getInstance().connectedDevice.disconnect();
				ConnectionManager.getInstance().connectedDevice = null;
			}
		}
	};

	/**
	 * With a network, the no-Wi-Fi group is hidden and the list and animation are shown, while
	 * mClEmpty keeps its state. Without one, the animation goes INVISIBLE so it keeps its space,
	 * the list goes away, and the empty and no-Wi-Fi layouts show.
	 */
	public void showDeviceList(boolean hasNetwork) {
		if (hasNetwork) {
			mWifiDisconnect.setVisibility(View.GONE);
			mLottieAnimationView.setVisibility(View.VISIBLE);
			mRvWifi.setVisibility(View.VISIBLE);
		} else {
			mLottieAnimationView.setVisibility(View.INVISIBLE);
			mWifiDisconnect.setVisibility(View.VISIBLE);
			mRvWifi.setVisibility(View.GONE);
			mClEmpty.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Delivered on the main thread. event.connected alone decides which layout shows.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void wifiEvent(WifiStateEvent event) {
		showDeviceList(event.connected);
	}

	/**
	 * Run on every dismiss, either right away or after the interstitial closes.
	 */
	public interface DismissCallback {
		void dismiss();
	}
}
