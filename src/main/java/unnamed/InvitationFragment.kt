/*
 * Referral screen: it shows the device user id as the user's own code, lets the user redeem
 * another code, and offers share and copy actions. On view creation it starts two coroutines,
 * wires listeners and fetches the user's reference when no refer code is stored. onResume requests
 * mine records while dataLoaded2 is false. Shared state is read from AppState.instance, and
 * updateRedeemVisibility picks which panel shows from myReferCode.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.databinding.FragmentInvitationBinding
import com.obvador.framework.widget.NewSharePopup
import com.obvador.framework.widget.NoDoubleClickListener
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

class InvitationFragment : LazyLoadFragment<FragmentInvitationBinding>(), TextWatcher, NoDoubleClickListener {
    private var maxCodeLength: Int = 10

    override fun loadData() {
    }

    var lastRequestTime: Long = 0L

    /** The user is VIP (the free-VIP timeline is hidden then). */
    var isVip = false

    /** The user is VIP for good: the referral timeline is hidden. */
    var isForeverVip = false

    /** End of the free-VIP window (epoch ms). */
    var freeTimeEnd = 0L

    /** Referrals needed for VIP: 5 inside the free-VIP window, else AppState.freeVipReferCount. */
    var requiredCount = 0

    /** Steps on the referral timeline: one per referral needed. */
    val mCount: Int
        get() = if (requiredCount > 0) requiredCount else AppState.instance.freeVipReferCount

    /** Shows the VIP days the referrals earned (7 per referral, as the timeline labels say). */
    suspend fun refreshVipDays() = withContext(Dispatchers.Main) {
        // The total is the referral count times seven: myReferCount 3 shows "21" plus the
        // localized days word. It switches to Main because it writes to the view binding.
        binding.totalVip.text = "${AppState.instance.myReferCount * 7} ${getString(R.string.days)}"
    }
    /**
     * While false, each resume sends the mine-records request again.
     */
    private var dataLoaded2 = false
    companion object {
        const val STATE_NONE = 0
    }
    override fun onResume() {
        super.onResume()
        if (!dataLoaded2) {
            // The fragment is both the request owner and the callback's target.
            ApiClient.instance.fetchMineRecords(this, MineRecordsCallback(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both coroutines run in lifecycleScope with ConfigHolder.primaryConfig as context, so
        // they are cancelled with the fragment's lifecycle.
        lifecycleScope.launch(ConfigHolder.primaryConfig, block = ShowFreeTimeCoroutine(this@InvitationFragment))

        // Sets the panels from stored state before any request returns; callbacks may call it
        // again once data arrives.
        updateRedeemVisibility()
        val deviceUserId = AppState.instance.deviceUserId
        binding.invitationTv.text = deviceUserId
        // The fragment is both the TextWatcher and the click listener, so onNoDoubleClick tells
        // the three buttons apart by view id.
        binding.edtCode.addTextChangedListener(this@InvitationFragment)
        binding.btnGetCode.setOnClickListener(this@InvitationFragment)
        binding.btnShare.setOnClickListener(this@InvitationFragment)
        binding.copy.setOnClickListener(this@InvitationFragment)

        lifecycleScope.launch(ConfigHolder.primaryConfig, block = DataRefreshCoroutine(this@InvitationFragment))
        // The reference is fetched only when none is stored locally.
        if (AppState.instance.myReferCode.isNullOrBlank()) {
            ApiClient.instance.fetchMyReference(this@InvitationFragment, MyReferenceCallback(this@InvitationFragment))
        }
    }

    /**
     * Exactly one panel is visible: the redeem form when no refer code is stored, the own-code
     * panel otherwise.
     */
    fun updateRedeemVisibility() {
        if (AppState.instance.myReferCode.isNullOrBlank()) {
            binding.codeRedeemLy.visibility = View.VISIBLE
            binding.myReferCodeLy.visibility = View.GONE
        } else {
            binding.codeRedeemLy.visibility = View.GONE
            binding.myReferCodeLy.visibility = View.VISIBLE

        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val code = binding.edtCode.text.toString()
        // Counts untrimmed characters from the field itself: "ab" disables the button, "abc"
        // enables it.
        binding.btnGetCode.isEnabled = code.length>= 3
    }
    /**
     * Supplies the String Type so the redeem callback parses the response as a String.
     */
    class ReferCodeTypeToken : TypeToken<String>()
    override fun onClick(v: View?) {
        /**
         * Clicks are handed to the dispatcher with this listener; the real handling is in
         * onNoDoubleClick.
         */
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, v)
    }

    override fun onNoDoubleClick(v: View?) {
        when(v?.id){
            R.id.btn_get_code -> {
                val userId = AppState.instance.deviceUserId
                // Matching is on the trimmed text, so " id " counts as the own code, but the
                // request below sends the untrimmed text.
                if (!userId.isNullOrBlank() && binding.edtCode.text.toString().trim() == userId) {
                    AppUtilities.showResourceToast(R.string.code_tip)
                } else {
                    // Both callback paths hide this dialog.
                    showLoadingDialog()
                    ApiClient.instance.referCode(this@InvitationFragment, binding.edtCode.text.toString(), object : ApiCallback<Any>() {
                        override fun type(): Type {
                            return ReferCodeTypeToken().type
                        }

                        override fun onSuccess(model: Any) {
                            // The cast throws if the parsed model is not a String.
                            model as String
                            hideLoadingDialog()
                            // Stores the field's text at success time, then switches to the
                            // own-code panel.
                            AppState.instance.setMyReferCode( binding.edtCode.text.toString())
                            updateRedeemVisibility()
                            AppUtilities.showShortMessageToast(getString(R.string.code_redeemed_successfully__enjoy))
                        }
                        override fun onError(code: Int, message: String) {
                            hideLoadingDialog()
                            // 900 reuses the own-code tip, and 902 puts the input in brackets,
                            // e.g. "[abc]" plus the invalid text. Any other code maps to null, so
                            // a network-error toast is shown and the field is kept.
                            val errString = when (code) {
                                900 -> getString(R.string.code_tip)
                                902 -> "[${binding.edtCode.text}]${getString(R.string.code_is_invalid)}"
                                else -> null
                            }
                            if (errString.isNullOrBlank()) {
                                AppUtilities.showInfoToast(getString(R.string.network_error))
                            } else {
                                AppUtilities.showInfoToast(errString)
                                // Clearing the field runs afterTextChanged, which disables the
                                // redeem button again.
                                binding.edtCode.setText("")
                            }
                        }
                    })
                }
            }
            R.id.btn_share -> {
                val dialogInfo = PopupInfo()
                // The popup ignores outside touches, shifts above the keyboard and is destroyed on
                // dismiss, so each tap builds a fresh one.
                dialogInfo.isDismissOnTouchOutside = false
                dialogInfo.isMoveUpToKeyboard = true

                dialogInfo.isDestroyOnDismiss = true
                NewSharePopup(
                        context = requireContext(),
                        shareUrl = AppState.instance.signature,
                        shareSource = 0,
                        shareText = AppUtilities.fileProvider).apply {  popupInfo = dialogInfo  }.show()
            }
            R.id.copy -> {
                // The clipboard is taken from AppUtilities.context, and the device user id is
                // copied as plain text with a null label.
                AppUtilities.context.getSystemService(Context.CLIPBOARD_SERVICE).apply {
                    this as ClipboardManager
                    this.setPrimaryClip(ClipData.newPlainText(null, AppState.instance.deviceUserId))
                    AppUtilities.showShortMessageToast(getString(R.string.copy_success))
                }
            }
        }
    }
}
