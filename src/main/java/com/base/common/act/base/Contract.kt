/*
 * Nests the view, model and presenter types, with the presenter bound to this contract's View and
 * Model.
 */
package com.base.common.act.base

/**
 *  Presenter :用于连接View和Model层
 *  Model :用户数据的存取和处理，Network或者EventBus
 *  View:与用户打交道，通过调用Presenter来更新Model，并且在Observer模式下，Presenter通知View进行更新
 */
interface Contract {

    interface View : BaseView

    interface Model : BaseModel

    abstract class Presenter : BasePresenter<View, Model>()
}
