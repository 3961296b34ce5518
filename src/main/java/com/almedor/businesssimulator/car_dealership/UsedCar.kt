package com.almedor.businesssimulator.car_dealership

import com.almedor.businesssimulator.Car
import com.almedor.businesssimulator.DataBaseHelper
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import kotlin.random.Random

class UsedCar(
    var id: Int = -1,
    title: String,
    price: Double,
    imageId: Int,
    val condition: ArrayList<Double>, val lowerBounds: ArrayList<Double>,
    val upperBounds: ArrayList<Double>, val specialization: Int, val buyPrice: Double,
    imageName: String = "заглушка", var isFavorite: Int = 0, var isDiagnosed: Int = 0
) : Car(title, price, imageId, imageName) {

    fun getDescription(): String {
        // Indices 0 to 5 map to the six components listed, so condition and both bound lists need
        // at least six entries.
        return "Used car:\n" +
                this.title + ". -- " + "Стоим. нового: " + Strings.get(R.string.money, price) + " -- Спец.: " + specialization + "\n" +
                "Двигатель: " + Strings.get(R.string.double_value, lowerBounds[0]) + " -- " + Strings.get(R.string.double_value, condition[0]) + " (ист.) -- " + Strings.get(R.string.double_value, upperBounds[0]) + "\n" +
                "Трансмиссия: " + Strings.get(R.string.double_value, lowerBounds[1]) + " -- " + Strings.get(R.string.double_value, condition[1]) + " (ист.) -- " + Strings.get(R.string.double_value, upperBounds[1]) + "\n" +
                "Ходовая: " + Strings.get(R.string.double_value, lowerBounds[2]) + " -- " + Strings.get(R.string.double_value, condition[2]) + " (ист.) -- " + Strings.get(R.string.double_value, upperBounds[2]) + "\n" +
                "Кузов: " + Strings.get(R.string.double_value, lowerBounds[3]) + " -- " + Strings.get(R.string.double_value, condition[3]) + " (ист.) -- " + Strings.get(R.string.double_value, upperBounds[3]) + "\n" +
                "Электрика: " + Strings.get(R.string.double_value, lowerBounds[4]) + " -- " + Strings.get(R.string.double_value, condition[4]) + " (ист.) -- " + Strings.get(R.string.double_value, upperBounds[4]) + "\n" +
                "Салон: " + Strings.get(R.string.double_value, lowerBounds[5]) + " -- " + Strings.get(R.string.double_value, condition[5]) + " (ист.) -- " + Strings.get(R.string.double_value, upperBounds[5]) + "\n" +
                "Цена покупки: ${Strings.get(R.string.money, buyPrice)}"
    }

    fun performDiagnostics(db: DataBaseHelper) {
        for (i in 0..5) {
            // Only ranges wider than 0.14 are narrowed, so diagnostics never widens a range.
            if (upperBounds[i] - lowerBounds[i] > 14.0 / 100) { // Если вилка больше 14%, то сужаем её до 14%
                // z1 falls in [0, 0.075), so z2 lies in (0.065, 0.14]. The real value always sits
                // inside the range, but not at a fixed spot.
                var z1 = Random.nextDouble(0.0, (14.0 / 100 + 0.01) / 2) // погрешность вверх от реального значения
                var z2 = 14.0 / 100 - z1                  // погрешность вниз: остаток до 14%

                // Example: condition 0.95 with z1 0.07 would reach 1.02, so z1 becomes 0.05 and z2
                // 0.09, giving 0.86 to 1.0. The width stays 0.14.
                if (condition[i] + z1 > 1.0) {
                    // Если вилка выходит за границы вверх, то уменьшаем до единицы. Вилка остаётся такой же, сдвигается
                    z1 = 1 - condition[i]                 // и остаётся привязанной к краю шкалы.
                    z2 = 14.0 / 100 - z1
                } else if (condition[i] - z2 < 0.0) {
                    // Если вилка выходит за границы вниз, то уменьшаем до нуля. Вилка остаётся такой же, сдвигается
                    z2 = condition[i]                     // и остаётся привязанной к краю шкалы.
                    z1 = 14.0 / 100 - z2
                }

                lowerBounds[i] = (condition[i] - z2)      // Окончательно задаём значение вниз
                upperBounds[i] = (condition[i] + z1)      // окончательно задаём значение вверх
            }
        }

        // The flag and the bounds are stored even when no range changed.
        db.updateUsedCarIsDiagnosed(this.id, 1)
        db.updateUsedCarBounds(this.id, lowerBounds, upperBounds)
        this.isDiagnosed = 1
    }

    fun updateRelevanceOfBounds(owner: BusinessCarDealership, db: DataBaseHelper) {
        // Сужает вилки, которые шире прогнозируемых для текущего числа ремонтных работ.
        var isOfBoundsChanged = false
        for (i in 0..5) {
            // The allowed width depends on the repair works counted for this same component index.
            val predictedBoundsForOneWork: Double = owner.getPredictBounds(owner.repairWorksCount[i].toInt())
            // Only ranges wider than the prediction change. A zero prediction leaves no room for
            // an offset, so the range collapses to the real value.
            if (upperBounds[i] - lowerBounds[i] > predictedBoundsForOneWork) {
                // Если вилка шире прогнозируемой.
                if (predictedBoundsForOneWork == 0.0) {
                    // Прогноз нулевой: вилка сводится к реальному значению
                    lowerBounds[i] = condition[i]
                    upperBounds[i] = condition[i]
                    isOfBoundsChanged = true
                } else {
                    // Новая вилка шириной в прогнозируемую, со случайным сдвигом вокруг реального значения
                    var z1 = Random.nextDouble(
                            0.0, (predictedBoundsForOneWork + 0.01) / 2)

                    // z1 stays below half the predicted width plus 0.005, and z2 takes the rest,
                    // so the new width always equals the prediction.
                    var z2 = predictedBoundsForOneWork - z1

                    if (condition[i] + z1 > 1.0) {
                        // Если вилка выходит за границы вверх, то уменьшаем до единицы.
                        // Вилка остаётся такой же, сдвигается
                        z1 = 1 - condition[i] // и остаётся привязанной к краю шкалы.
                        z2 = predictedBoundsForOneWork - z1
                    } else if (condition[i] - z2 < 0.0) {
                        // Если вилка выходит за границы вниз, то уменьшаем до нуля. Вилка остаётся такой же,
                        z2 = condition[i] // сдвигается и остаётся привязанной к краю шкалы.
                        z1 = predictedBoundsForOneWork - z2
                    }

                    lowerBounds[i] = (condition[i] - z2)      // Окончательно задаём значение вниз
                    upperBounds[i] = (condition[i] + z1)      // окончательно задаём значение вверх
                    isOfBoundsChanged = true
                }
            }
        }
        // The database is written only when at least one range changed.
        if (isOfBoundsChanged) db.updateUsedCarBounds(this.id, lowerBounds, upperBounds)
    }
}
