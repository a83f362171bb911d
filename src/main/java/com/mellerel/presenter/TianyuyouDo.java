/*
 * Connects the game-facing DoHandle calls to the channel SDK singleton. The constructor
 * initialises the SDK with the listener held in tyrsdkListener. The lifecycle methods forward each
 * activity event to the SDK, and login, game_info, child_pay and logout_game become the matching
 * SDK calls. Results come back asynchronously through that listener, which passes login tokens to
 * the base class's login and reports pay outcomes as success or failure. logoutFlag links logout
 * to re-login: once it is set, login re-initialises the SDK instead of logging in, and
 * onInitChange starts the login when initialisation succeeds.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.sdk.tysdk.TYFactory;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

public class TianyuyouDo extends DoHandle {
	/**
	 * Set to true by logout and onSwitchAccount and never set back to false in this class, so once
	 * it is true every later login call goes through re-initialisation.
	 */
	private boolean logoutFlag = false;

	public TianyuyouDo(Activity activity) {
		super(activity);

		// Java runs field initialisers after super() and before the rest of the constructor body,
		// so tyrsdkListener is already non-null when the SDK receives it here.
		tyyinit();
	}

	private void tyyinit() {
		TYRSDK.getInstance().TYRInit(activity, tyrsdkListener);
	}

	@Override
	public void set_game_id(String game_id) {
		LogUtil.w(Constant.tagWarn, "set_game_id:"+game_id);
	}

	@Override
	public void set_package_name(String package_name) {
		LogUtil.w(Constant.tagWarn, "set_package_name:"+ package_name);
	}

	@Override
	public void login() {
		LogUtil.w(Constant.tagWarn, "login");
		// after a logout the SDK is re-initialised; login follows from onInitChange
		if(logoutFlag){
			tyyinit();
		}else{
			TYRSDK.getInstance().login();
		}

	}

	@Override
	public void game_info(GameInfor info) {
		LogUtil.w(Constant.tagWarn, "game_info");
		setData(info);
		
		TYRUploadInfo infor = new TYRUploadInfo();
		
		infor.setRoleid(info.getRole_id());
		infor.setRolename(info.getRole_name());
		infor.setRolelevel(info.getRole_level());
		infor.setZoneid(info.getService_id());
		infor.setZonename(info.getService_name());
		infor.setBalance(String.valueOf(info.getMoney()));
		infor.setVip(info.getVip());
		
		// A null or empty party name is replaced by a fixed placeholder string, so the SDK always
		// receives a non-empty party name.
		if(info.getPartyName()!=null&&!TextUtils.isEmpty(info.getPartyName())){
			infor.setPartyname(info.getPartyName());
		}else{
			infor.setPartyname("\u65e0\u5e2e\u6d3e");
		}
		
		
		infor.setAttach(null);
		// Only these three role type strings set an upload type; any other value, including null,
		// leaves the type unset on the upload object.
		if(TextUtils.equals(info.getRole_type(),"createrole")){
			infor.setType(UserUploadType.CREATE_ROLE);
		}
		else if(TextUtils.equals(info.getRole_type(), "enterserver")){
			infor.setType(UserUploadType.JOIN_SERVER);
		}else if(TextUtils.equals(info.getRole_type(), "levelup")){
			infor.setType(UserUploadType.UPGRADE);
		}
		
		TYRSDK.getInstance().reportedRoleInfo(infor);
		
	}

	@Override
	protected void child_pay(MellerelPay pay) {
		LogUtil.w(Constant.tagWarn, "child_pay");
		// The product name also serves as the product description. The outcome does not come back
		// as a return value; it arrives later in onPayResult.
		TYRPayGameParams params = new TYRPayGameParams();
		params.setRoleid(pay.getRole_id());
		// order_id and gameInfor come from the base class. gameInfor is null before game_info and
		// after logout; the coins and vip are then left at 0 and null.
		params.setCporder_sn(order_id);

		params.setAmount(pay.getMoney());
		params.setProduct_name(pay.getGood_name());
		params.setBuyNum(pay.getCount());
		params.setCoinNum(gameInfor == null ? 0 : gameInfor.getMoney());
		params.setProduct_id(pay.getGood_id());
		params.setProduct_des(pay.getGood_name());
		params.setRoleLevel(pay.getRole_level());
		params.setRolename(pay.getRole_name());
		params.setServerId(pay.getService_id());
		params.setServerName(pay.getService_name());
		params.setVip(gameInfor == null ? null : gameInfor.getVip());
		
		TYRSDK.getInstance().pay(params);
		
	}

	@Override
	public void logout() {
		LogUtil.w(Constant.tagWarn, "logout");
		// Clears the session, then passes the current joData text to the logout listener and to
		// the dialog. joData is read before it is set to null, so moving the clearing line earlier
		// would send the text "null" instead.
		super_user_id = null;
		super_token = null;
		send_logout_listen_success("" + joData);
		WarnDialog dialog = new WarnDialog(activity, isOpen, "注销成功"
				+ TianyuyouDo.this.joData);
		dialog.show(activity.getFragmentManager(), "warnDialog");
		joData = null;
		gameInfor = null;
		
		logoutFlag = true;
	}

	@Override
	public void logout_game(final LogoutGameListen listen) {
		LogUtil.w(Constant.tagWarn, "logout_game");
		// The SDK decides which exit path applies: onGameExcit confirms the game's own exit to the
		// listener, and onChannelExcit cancels it.
		TYRSDK.getInstance().onKeyDown(activity, new ITYRBackCallBack() {
			
			@Override
			public void onGameExcit() {
				listen.confirm();
			}
			
			@Override
			public void onChannelExcit() {
				listen.cancel();
			}
		});
	}

	@Override
	public void activity_creat(Activity activity, Bundle savedInstanceState) {
		LogUtil.w(Constant.tagWarn, "activity_creat");
		TYRSDK.getInstance().onCreate(activity);
	}

	@Override
	public void activity_newIntent(Intent newIntent) {
		LogUtil.w(Constant.tagWarn, "activity_newIntent");
		TYRSDK.getInstance().onNewIntent(newIntent, activity);
	}

	@Override
	public void activity_restart() {
		LogUtil.w(Constant.tagWarn, "activity_restart");
		TYRSDK.getInstance().onRestart(activity);
	}

	@Override
	public void activity_restore_instance_state(Bundle savedInstanceState) {
		LogUtil.w(Constant.tagWarn, "activity_restore_instance_state");
	}

	@Override
	public void activity_resume() {
		LogUtil.w(Constant.tagWarn, "activity_resume");
		TYRSDK.getInstance().onResume(activity);
		// The floating view is shown on every resume and removed in activity_stop, so it is
		// visible from resume until stop.
		TYFactory.getTYApi().showFloatView(activity);
	}

	@Override
	public void activity_configurationChanged(Configuration newConfig) {
		LogUtil.w(Constant.tagWarn, "activity_configurationChanged");
		TYRSDK.getInstance().onConfigurationChanged(newConfig, activity);
	}

	@Override
	public void activity_start() {
		LogUtil.w(Constant.tagWarn, "activity_start");
		TYRSDK.getInstance().onStart(activity);
	}

	@Override
	public void activity_save_instance_state(Bundle outState) {
		LogUtil.w(Constant.tagWarn, "activity_save_instance_state");
	}

	@Override
	public void activity_pause() {
		LogUtil.w(Constant.tagWarn, "activity_pause");
		TYRSDK.getInstance().onPause(activity);
	}

	@Override
	public void activity_RequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		LogUtil.w(Constant.tagWarn, "activity_RequestPermissionsResult");
		TYRSDK.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults, activity);
	}

	@Override
	public void activity_stop() {
		LogUtil.w(Constant.tagWarn, "activity_stop");
		TYRSDK.getInstance().onStop(activity);
		TYFactory.getTYApi().removeFloatView(activity);
	}

	@Override
	public void activity_Result(int requestCode, int resultCode, Intent data) {
		LogUtil.w(Constant.tagWarn, "activity_Result");
		TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, activity);
	}

	@Override
	public void activity_destroy() {
		LogUtil.w(Constant.tagWarn, "activity_destroy");
		TYRSDK.getInstance().onDestroy(activity);
	}
	
	
	/**
	 * Receives every asynchronous SDK result and changes the same base-class session fields that
	 * logout changes.
	 */
	TYRSDKListener tyrsdkListener =new TYRSDKListener() {
		
		@Override
		public void onSwitchAccount(TYRLoginBean loginBean) {
			// Does the same as logout, including the dialog, so the next login call re-initialises
			// the SDK.
			logoutFlag = true;
			super_user_id = null;
			super_token = null;
			send_logout_listen_success("" + joData);
			WarnDialog dialog = new WarnDialog(activity, isOpen, "注销成功"
					+ TianyuyouDo.this.joData);
			dialog.show(activity.getFragmentManager(), "warnDialog");
			joData = null;
			gameInfor = null;
		}
		
		@Override
		public void onInitChange(int code, String message) {
			// Initialisation starts the login only when it succeeds and a logout or account switch
			// has happened. This completes the path that login begins with tyyinit. Unknown codes
			// are ignored.
			switch (code) {
			case 0:
				//初始化失败
				LogUtil.w(Constant.tagWarn, "初始化失败:"+message);
				break;
			case 1:
				//初始化成功
				LogUtil.w(Constant.tagWarn, "初始化成功");
				if(logoutFlag){
					TYRSDK.getInstance().login();
				}
				break;

			default:
				break;
			}
		}
		
		@Override
		public void onLoginChange(int code, TYRLoginBean loginBean) {
			switch (code) {
			case 2:
				//登录成功
				LogUtil.w(Constant.tagWarn, "登录成功");
				// Passes the SDK token and session id to the base class's three-argument login,
				// with an empty third argument.
				login(loginBean.getToken(), loginBean.getsID(), "");
				break;
			case 3:
				//登录失败
				LogUtil.w(Constant.tagWarn, "登录失败");
				break;	

			default:
				break;
			}

		}
		
		@Override
		public void onPayResult(int code, TYRPayBean payBean) {
			// Code 4 reports success. Codes 5, 6 and 7 all report failure with the same joPay
			// text. Any other code sends no callback at all.
			switch (code) {
			
			case 4:
				//支付成功
				send_pay_listen_success(""+joPay);
				break;
			case 5:
				//支付失败
				payBean.getMsg();
				send_pay_listen_defeat(""+joPay);
				break;
			case 6:
				send_pay_listen_defeat(""+joPay);
				break;	
			case 7:
				send_pay_listen_defeat(""+joPay);
				break;

			default:
				break;
			}
		}
		
		@Override
		public void onLogout() {
			// Unlike logout and onSwitchAccount, this shows no dialog and does not set logoutFlag.
			// The next login therefore calls the SDK login directly.
			super_token = null;
			super_user_id = null;
			send_logout_listen_success(""+joData);
			joData = null;
			gameInfor = null;
		}
	};

}
