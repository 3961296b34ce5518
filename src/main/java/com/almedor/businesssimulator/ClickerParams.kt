package com.almedor.businesssimulator

//Параметры для кликера
object ClickerParams  {
    const val BASE_CLICK_PAY = 1.0 //базовая оплата за клик
    /**
     * Five steps of this factor from BASE_CLICK_PAY give about 10.0 (1.5849^5 ≈ 10.0), the value
     * of MAX_PAY_PER_CLICK.
     */
    const val PAY_GROW = 1.5849 //степень увеличения оплаты за клик до определённого уровня
    const val MAX_LEVEL = 5 //максимальный уровень увеличения оплаты за клик
    const val CLICKS_TO_LEVEL_UP = 1800 //количество кликов, которое нужно сделать, чтобы повысить уровень оплаты за клик
    const val MAX_PAY_PER_CLICK = 10.0 //базовое числовое значение максимальной оплаты за клик
    const val BREAKPOINT_LEVEL =
            16  //уровень полного освоения кликера
    const val PAY_GROW_AFTER_BREAKPOINT = 1.03
}
