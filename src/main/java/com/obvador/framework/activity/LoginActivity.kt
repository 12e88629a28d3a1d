/*
 * Runs the phone-number login screen, which has a country dialing code, phone, password and an
 * optional invite code. onResume calls refreshPhoneArea, which loads the stored area and
 * credentials into metaPhoneAreaEntity and the fields. afterTextChanged enables the login button
 * from the field lengths. A login tap either calls loginWithPhone directly or first calls
 * syncDevice with the invite code. loginWithPhone sends a LoginRequest whose LoginCallback leads
 * to onLoginSuccess, or to a toast on failure. Choosing a country parses a JSON asset off the main
 * thread, shows a reused popup, stores the choice, then refreshes the area.
 */
package com.obvador.framework.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.obvador.framework.R
import com.obvador.framework.databinding.ActivityLoginBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.PhoneAreaChoosePopup
import com.lxj.xpopup.core.BasePopupView
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ApiCallback
import unnamed.ApiClient
import unnamed.AppState
import unnamed.AppUtilities
import unnamed.AssetReader
import unnamed.BaseActivity
import unnamed.ChannelHelper
import unnamed.CoroutineHelper
import unnamed.DeviceIdentity
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson as GsonWrapper
import kotlinx.coroutines.Dispatchers
import unnamed.JhmVerifyCallback
import unnamed.KeyValueStore
import unnamed.ListenerRegistry
import unnamed.LoginRequest
import unnamed.LoginedEntity as LoginResponse
import unnamed.LoginSuccessEvent
import unnamed.MetaPhoneAreaEntity
import unnamed.PackageNameHelper
import com.lxj.xpopup.core.PopupInfo
import unnamed.RefreshEvent
import unnamed.SelectCallback
import unnamed.StatusBarHelper
import unnamed.TextHelper
import com.google.gson.reflect.TypeToken
import unnamed.VersionHelper

/**
 * The activity is the TextWatcher for both edtTel and edtCode, and the NoDoubleClickListener for
 * every button and for the country selector.
 */
class LoginActivity : BaseActivity(), TextWatcher, NoDoubleClickListener {

    lateinit var binding: ActivityLoginBinding
    /**
     * Built on the first country tap and reused on later taps; dismissed in onDestroy.
     */
    var popupView: BasePopupView? = null

    /**
     * Set only by refreshPhoneArea, which onResume calls. loginWithPhone and onLoginSuccess read
     * it, so using them before the first onResume throws UninitializedPropertyAccessException.
     */
    lateinit var metaPhoneAreaEntity: MetaPhoneAreaEntity

    lateinit var mSpannable: SpannableString

    override fun createContentView(): View {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupImmersiveBar() {
        super.setupImmersiveBar()
        StatusBarHelper.setup(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read but the value is discarded; it defaults to 1.
        intent.getIntExtra("startLoginType", 1)

        val pactString = getString(R.string.login_pact_tip)
        val userPact = getString(R.string.login_pact)
        val pact = "《$userPact》"
        mSpannable = SpannableString(TextHelper.highlight(pactString, pact))
        // The span runs from the tip's length to the end, so only the characters that highlight
        // returned past the tip text are colored white_50.
        mSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.white_50)),
            pactString.length, mSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPact.text = mSpannable
        binding.tvPact.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View?) {
                // The address is the publish URL plus the value stored under "ext1001", which
                // falls back to the base config agreementUrl; the !! throws if that lookup yields
                // null.
                val url: String = AppState.getAppPublishUrl() + KeyValueStore.getStringOriginalValue(
                    "ext1001",
                    AppUtilities.appBaseConfig.agreementUrl
                )!!
                val title: String = getString(R.string.login_pact)
                WebCommonActivity.Companion().start(this@LoginActivity, url, title)
            }
        })
        binding.btnCancel.setOnClickListener(this)
        binding.btnGetCode.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.btnClerk.setOnClickListener(this)
        binding.selectCountryCode.setOnClickListener(this)
        binding.edtTel.addTextChangedListener(this)
        binding.edtCode.addTextChangedListener(this)

        // 邀请码输入：只保留字母数字并转为大写
        if (!KeyValueStore.getBooleanValue("user_jhm", false)) {
            // The row is set up only while the "user_jhm" flag is false. The visibility set here
            // is overridden below by the channel check.
            binding.lyJhm.visibility = View.VISIBLE
            binding.edtJhm
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val cleanString: String =
                            java.lang.String.valueOf(s).filter { it.isLetterOrDigit() }
                                .uppercase(Locale.ROOT)
                        // Replacing the Editable would fire afterTextChanged again. Detaching the
                        // watcher first stops that recursion, so "ab-1c" becomes "AB1C" in one
                        // pass.
                        binding.edtJhm.removeTextChangedListener(this)
                        s?.replace(0, s.length, cleanString)
                        binding.edtJhm.addTextChangedListener(this)
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            binding.edtJhm.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            // The invite field ends up visible only when the flag is false and the channel is
            // exactly "QW-GP".
            binding.edtJhm.visibility =
                if (AppState.channel != "QW-GP") View.GONE else View.VISIBLE
        }
    }

    fun refreshPhoneArea() {
        metaPhoneAreaEntity = AppState.getPhoneArea()
        val sourceLocalLanguage: String? = AppState.getSourceLocaleLanguage()
        // The Chinese name is used when the source language matches Locale.CHINESE's code,
        // ignoring case; blank or any other language gets the English name.
        if (!sourceLocalLanguage.isNullOrBlank() && sourceLocalLanguage.equals(Locale.CHINESE.language, true)) {
            binding.textCountry.text = "${metaPhoneAreaEntity.cn}(${metaPhoneAreaEntity.phone_code})"
        } else {
            binding.textCountry.text = "${metaPhoneAreaEntity.en}(${metaPhoneAreaEntity.phone_code})"
        }
        // Any failure while filling the fields is swallowed, and the fields keep whatever they
        // had.
        try {
            var userName = AppState.getUserName()
            // Strips the dial code so only the local part is shown. For example, "+85212345678"
            // with code "+852" shows "12345678". +86 logins are sent without a prefix, so nothing
            // is removed for them.
            if (userName?.startsWith(metaPhoneAreaEntity.phone_code) == true) {
                userName = userName.removePrefix(metaPhoneAreaEntity.phone_code)
            }
            binding.edtTel.setText(userName)
            binding.edtCode.setText(AppState.getUserPassword())
        } catch (e: Exception) {
            // ignored
        }
    }

    private fun uniqueDeviceId(): String = DeviceIdentity.getUniqueDeviceId()

    fun loginWithPhone(isBindPhone: Boolean) {
        // +86 numbers are sent bare; any other area is prefixed, giving for example "+852" plus
        // "12345678". The same string later becomes bindPhone in onLoginSuccess.
        val usr = if (metaPhoneAreaEntity.phone_code == "+86") {
            binding.edtTel.getTextWithoutSpace().trim().toString()
        } else {
            metaPhoneAreaEntity.phone_code + binding.edtTel.getTextWithoutSpace().trim().toString()
        }
        val pwd = binding.edtCode.text.toString().trim()
        val userNameId = uniqueDeviceId()
        val loginReq = LoginRequest(usr, pwd, userNameId, AppState.channel)
        ApiClient.instance.registerUser(loginReq, this, LoginCallback(usr, this, loginReq, isBindPhone))
    }

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel, R.id.btn_clerk -> finish()
            R.id.btn_login -> {
                // 登录中的不再执行执行重复登录,这样避免重复请求
                binding.btnLogin.isEnabled = false
                showLoading()
                // A blank invite code logs in at once. Otherwise syncDevice runs with
                // JhmVerifyCallback.
                if (binding.edtJhm.text.toString().isNullOrBlank()) {
                    loginWithPhone(false)
                } else {
                    val inviteCode = binding.edtJhm.text.toString()
                    val udid = uniqueDeviceId()
                    ApiClient.instance.syncDevice(inviteCode, this, JhmVerifyCallback(this))
                }
            }

            R.id.select_country_code -> {
                // The first tap loads the list and builds the popup; later taps only show the
                // existing one.
                if (popupView == null) {
                    showLoading()
                    val phoneAreaList = mutableListOf<MetaPhoneAreaEntity>()
                    CoroutineHelper.launch(
                        CoroutineHelper.scope(this),
                        Dispatchers.IO
                    ) {
                        // The reader callback fills phoneAreaList on the IO dispatcher. The popup
                        // is built on Main only after that call returns.
                        AssetReader.read(AppUtilities.context, "country_code.json", ParsePhoneAreaListCallback(phoneAreaList))
                        CoroutineHelper.withContext(Dispatchers.Main) {
                            hideLoading()
                            val builder = PopupInfo()
                            builder.hasShadowBg = false
                            // The popup is closed only through its own selection handling, not by
                            // touching outside it.
                            builder.isDismissOnTouchOutside = false
                            popupView = PhoneAreaChoosePopup(
                                this@LoginActivity,
                                phoneAreaList,
                                PhoneAreaSelectListener(this@LoginActivity)
                            ).apply {
                                popupInfo = builder
                            }
                            popupView?.show()
                        }
                    }
                } else {
                    popupView?.show()
                }
            }
        }
    }

    class ParsePhoneAreaListCallback(val phoneAreaList: MutableList<MetaPhoneAreaEntity>) :
        (String?) -> Unit {
        /**
         * A null asset string leaves the shared list empty, so the popup opens with no entries.
         * Parsed entries are appended to the list passed in.
         */
        override fun invoke(p1: String?) {
            if (p1 != null) {
                val phoneAreaList = GsonWrapper().fromJson<List<MetaPhoneAreaEntity>>(
                    p1,
                    object : TypeToken<List<MetaPhoneAreaEntity>>() {}.type
                )
                this@ParsePhoneAreaListCallback.phoneAreaList.addAll(phoneAreaList)
            }
        }
    }

    class PhoneAreaSelectListener(private val activity: LoginActivity) : SelectCallback<Any?> {
        override fun onSelected(v: Any?) {
            // Any selection that is not a MetaPhoneAreaEntity throws ClassCastException here.
            val pac = v as MetaPhoneAreaEntity
            val jsonPhoneAreaCode = GsonWrapper().toJson(pac)
            // The choice is saved as JSON under "meta_phone_area" before refreshPhoneArea re-reads
            // the area. That refresh also resets the phone and password fields from stored values.
            KeyValueStore.setStringValue("meta_phone_area", jsonPhoneAreaCode)
            activity.refreshPhoneArea()
        }
    }

    override fun onDestroy() {
        // Dismiss errors are ignored so that super.onDestroy always runs.
        try {
            popupView?.dismiss()
        } catch (e: Exception) {
            // ignored
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the stored area and credentials overwrite the text currently in
        // the fields.
        refreshPhoneArea()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val phone: String = binding.edtTel.getTextWithoutSpace()
        val pwd: String = binding.edtCode.text.toString()
        // Both values need at least 6 characters. For example, a 5-digit phone keeps the button
        // disabled whatever the password is.
        binding.btnLogin.isEnabled = phone.length >= 6 && pwd.length >= 6
    }

    /**
     * The subclass captures LoginResponse as a reified Type for getResponseType.
     */
    class LoginResponseTypeToken : TypeToken<LoginResponse>()

    fun onLoginSuccess(loginResponse: LoginResponse?, bindPhone: String, request: LoginRequest, isBindPhone: Boolean) {
        /**
         * The response's mobile is replaced with the number sent, including the dial prefix for
         * non-+86 areas.
         */
        loginResponse?.user?.mobile = bindPhone
        val message = String.format(getString(R.string.welcome), bindPhone)
        AppUtilities.showMessageToast(message)
        EventBus.getDefault().post(LoginSuccessEvent())
        hideLoading()
        val phoneCode = metaPhoneAreaEntity.phone_code
        val phoneArea = metaPhoneAreaEntity.cn
        val data: MutableMap<String, String?> = hashMapOf()
        /**
         * A null or blank channel becomes "F"; otherwise the channel is fetched a second time.
         */
        var channelCode = ChannelHelper.getChannel(AppUtilities.context)
        if (channelCode.isNullOrBlank()) {
            channelCode = "F"
        } else {
            channelCode = ChannelHelper.getChannel(AppUtilities.context)
        }
        val versionName = VersionHelper.getVersionName(AppUtilities.context)
        val versionCode = VersionHelper.getVersionCode(AppUtilities.context).toString()
        val packageName = PackageNameHelper.getAppPackageName()
        data["Device_ID"] = uniqueDeviceId()
        /**
         * The fields are joined with no separator, for example version "1.2", channel "F", code
         * "34" and then the package name.
         */
        data["V1"] = versionName + channelCode + versionCode + packageName
        data["AREA"] = phoneArea
        val currentTime = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        data["DAY"] = formatter.format(currentTime)
        data["CODE"] = phoneCode
        ListenerRegistry.listeners?.forEach { listener ->
            try {
                // hashMapOf builds a HashMap, so the cast succeeds, though values such as AREA may
                // be null. Each listener's exception is swallowed so the rest still run and login
                // continues.
                listener.onEvent("USER_PHONE_LOGIN", data as HashMap<String, String>)
            } catch (e: Exception) {
                // ignored
            }
        }

        /**
         * A null response skips saving the login and the refresh events, but the toast, the
         * LoginSuccessEvent and finish still happen.
         */
        if (loginResponse != null) {
            AppState.saveLogin(loginResponse, request.passwd)
            AppState.saveUserCredentials(bindPhone, null)

            // When the skip check is on and this is not a bind-phone login, only response type 1
            // marks GP verified and posts RefreshEvent. A bind-phone login always posts
            // RefreshEvent.
            if (AppState.instance.shouldSkipGpCheck() && !isBindPhone) {
                if (loginResponse.type == 1) {
                    AppState.instance.markGpVerified()
                    EventBus.getDefault().post(RefreshEvent())
                }
            } else if (isBindPhone) {
                EventBus.getDefault().post(RefreshEvent())
            }
        }
        /**
         * The screen closes after every success, whatever the response contents were.
         */
        finish()
    }

    class LoginCallback(private val phone: String, private val activity: LoginActivity, private val request: LoginRequest,
                        private val isBindPhone: Boolean) : ApiCallback<Any>() {
        override fun getResponseType(): Type = LoginResponseTypeToken().type

        override fun onSuccess(result: Any?) {
            // The response type given above makes the parser produce a LoginResponse, or null.
            val loginResponse = result as LoginResponse?
            activity.onLoginSuccess(loginResponse, phone, request, isBindPhone)
        }

        override fun onFailure(requestType: Int, desc: String?) {
            // Failure only hides the loader and shows desc; the screen stays open for another try.
            activity.hideLoading()
            AppUtilities.showInfoToast(desc)
        }
    }
}
