package app.ad.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.award.model.impl.GaugeController
import app.base.core.DialogSize
import app.base.dialog.BaseDialogFragment
import app.work.network.NetworkUpdateScheduler

/**
 * 通用数据绑定对话框基类，封装了 Binding 生命周期管理。
 * 子类需实现 [inflateBinding] 完成 Binding 的创建。
 *
 * @param T 数据绑定类型（继承自 [ViewDataBinding]）。
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {

    /** 数据绑定对象 */
    lateinit var binding: T


    /**
     * 背景 Drawable，保持透明背景，具体半透明由 [onStart] 通过 dimAmount 控制。
     */
    override fun backgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * 创建并返回 DataBinding。
     * 通过 [inflateBinding] 完成 binding 实例化。
     * 禁止返回键关闭并拦截以外触摸事件。
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        // 禁止返回键和触摸外关闭
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        // 由子类创建 binding
        binding= inflateBinding(inflater,container)
       return binding
    }

    /**
     * 对话框宽度，由 [DialogSize.width] 提供。
     */
    override fun dialogWidth(): Int = DialogSize.width()

    /**
     * 对话框高度，由 [DialogSize.height] 提供。
     */
    override fun dialogHeight(): Int = DialogSize.height()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * 设置窗口背景半透明蒙层（dimAmount = 0.8）。
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val attrs = window?.attributes
        attrs?.dimAmount = 0.8f     // 蒙层透明度（0 = 完全透明，1 = 完全不透明）
        window?.attributes = attrs
    }

    /**
     * 复写 [show] 方法，仅当 secondaryMinValue 大于 currentValue 且
     * [NetworkUpdateScheduler.isEnabled] 为 true 时才显示。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val controller = GaugeController.instance
        controller.initModel()
        val gaugeModel = controller.model
        if (!(gaugeModel.secondaryMinValue - gaugeModel.currentValue > 0f)) return

        if (!NetworkUpdateScheduler.isEnabled) return

        super.show(manager, tag)
    }

    /**
     * 销毁视图后调用 [onReset]。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onReset()
    }

    open fun onReset() {

    }

    /**
     * 子类实现以创建并返回具体的数据绑定实例。
     */
    abstract override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
