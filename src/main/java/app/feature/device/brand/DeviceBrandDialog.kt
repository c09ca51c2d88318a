package app.feature.device.brand

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.navigation.BaseDialogFragment
import cn.obderel.gps.R
import device.brand.BrandUtil

/**
 * The battery setting: whether the system lets the app run in the background, and for the
 * phone's brand where to allow it, with a way to the system's battery-optimisation settings.
 */
class DeviceBrandDialog : BaseDialogFragment() {

    override val layoutResId: Int = R.layout.dialog_device_brand

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.content).setText(brandGuide())
        view.findViewById<Button>(R.id.confirm).setOnClickListener { openBatterySettings() }
        view.findViewById<Button>(R.id.cancel).setOnClickListener { navigator?.popFragment(this) ?: dismiss() }
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<TextView>(R.id.status)?.setText(
            if (BrandUtil.isIgnoringBatteryOptimizations(requireContext())) R.string.battery_optimization_ignored
            else R.string.battery_optimization_active
        )
    }

    private fun brandGuide(): Int = when {
        BrandUtil.isXiaomi() -> R.string.battery_guide_xiaomi
        BrandUtil.isHuaweiOrHonor() -> R.string.battery_guide_huawei
        BrandUtil.isOppoOrRealme() -> R.string.battery_guide_oppo
        BrandUtil.isVivo() -> R.string.battery_guide_vivo
        BrandUtil.isOneplus() -> R.string.battery_guide_oneplus
        BrandUtil.isSamsung() -> R.string.battery_guide_samsung
        BrandUtil.isLetv() -> R.string.battery_guide_letv
        BrandUtil.isSmartisan() -> R.string.battery_guide_smartisan
        else -> R.string.battery_guide_default
    }

    /** The system's list of battery optimisations, else this app's details page. */
    private fun openBatterySettings() {
        try {
            startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${requireContext().packageName}"))
            )
        }
    }
}
