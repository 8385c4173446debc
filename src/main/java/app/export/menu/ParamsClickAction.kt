/*
 * No-argument click handler that passes its fixed params to onClick.
 */
package app.export.menu

import app.model.Params

class ParamsClickAction(private val params: Params, private val onClick: (Params) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(params)
    }
}
