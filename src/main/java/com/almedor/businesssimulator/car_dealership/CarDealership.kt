package com.almedor.businesssimulator.car_dealership

/** This object contains all main characteristics of cars and car dealership's business  */
object CarDealership {
    /** Time between the start of the used car market update and the end  */
    const val USED_CAR_MARKET_UPDATE_TIME: Long = 3600000

    /** Maximum number of cars which can be in a used car market at the same time  */
    const val USED_CAR_MARKET_MAX_CARS_NUMBER: Int = 180

    /** The value by which the price of all services of a car dealership business is multiplied  */
    const val DIAGNOSTIC_PRICE: Double = 0.06

    /** The degree of the margin of error of car diagnostics  */
    const val DIAGNOSTICS_BOUNDS: Double = 0.14

    /** List of price factor values which influence on the assembly final price  */
    val ASSEMBLIES_PRICE_AFFECT: ArrayList<Double> = arrayListOf(0.4, 0.15, 0.2, 0.35, 0.3, 0.08)

    /**
     * List of assembly repair value. This value means percentage of the maximum car cost
     * equal to the repair price of this assembly.
     */
    val REPAIR_PRICE: ArrayList<Double> = arrayListOf(0.22, 0.08, 0.1, 0.21, 0.18, 0.02)

    /** Times in milliseconds needed to repair an assembly  */
    val REPAIR_TIME: ArrayList<Long> = arrayListOf(
        2400000L, 1800000L, 1200000L, 1500000L, 1200000L, 600000L
    )

    /**
     * List of necessary parameters of all car models which are used in model mode
     *
     * index 0 - engine volume from
     * index 1 - engine volume to
     * index 2 - engine power from
     * index 3 - engine power to
     * index 4 - max speed from
     * index 5 - max speed to
     * index 6 - acceleration from
     * index 7 - acceleration to
     * index 8 - max torque from
     * index 9 - max torque to
     * index 10 - power reserve from
     * index 11 - power reserve to
     * index 12 - engine volume&power popularity rate from
     * index 13 - engine volume&power popularity rate to
     */
    val PARAMS: ArrayList<ArrayList<Double>> = arrayListOf(
        arrayListOf(
            0.8, 1.0, /* engine volume */
            0.8, 1.0, /* engine power */
            0.8, 1.0, /* max speed */
            1.0, 1.0, /* acceleration */
            1.0, 1.0, /* max torque */
            1.0, 1.0, /* power reserve */
            0.85, 1.0 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.8, 1.0, /* engine volume */
            0.8, 1.0, /* engine power */
            0.0, 0.7, /* max speed */
            0.0, 0.5, /* acceleration */
            0.5, 0.9, /* max torque */
            0.4, 1.0, /* power reserve */
            0.142, 0.735 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.3, 0.7, /* engine volume */
            0.3, 0.7, /* engine power */
            0.3, 0.7, /* max speed */
            0.5, 0.85, /* acceleration */
            0.7, 0.85, /* max torque */
            0.3, 0.7, /* power reserve */
            0.154, 0.6535 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.8, 1.0, /* engine volume */
            0.8, 1.0, /* engine power */
            0.35, 0.9, /* max speed */
            0.2, 0.6, /* acceleration */
            0.9, 1.0, /* max torque */
            0.0, 0.4, /* power reserve */
            0.37, 0.792 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.0, 0.2, /* engine volume */
            0.5, 0.7, /* engine power */
            0.7, 1.0, /* max speed */
            0.7, 1.0, /* acceleration */
            0.75, 1.0, /* max torque */
            0.7, 1.0, /* power reserve */
            0.261, 0.635 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.7, 1.0, /* engine volume */
            0.0, 0.2, /* engine power */
            0.7, 1.0, /* max speed */
            0.7, 1.0, /* acceleration */
            0.75, 1.0, /* max torque */
            0.7, 1.0, /* power reserve */
            0.466, 0.88 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.0, 0.2, /* engine volume */
            0.0, 0.2, /* engine power */
            0.0, 0.2, /* max speed */
            0.0, 0.2, /* acceleration */
            0.0, 0.2, /* max torque */
            0.0, 0.2, /* power reserve */
            0.1, 0.3 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.4, 1.0, /* engine volume */
            0.7, 1.0, /* engine power */
            0.7, 1.0, /* max speed */
            0.7, 1.0, /* acceleration */
            0.0, 0.2, /* max torque */
            0.75, 1.0, /* power reserve */
            0.23, 0.76 /* engine volume&power popularity rate */
        ),
        arrayListOf(
            0.0, 1.0, /* engine volume */
            0.0, 1.0, /* engine power */
            0.0, 1.0, /* max speed */
            0.0, 1.0, /* acceleration */
            0.0, 1.0, /* max torque */
            0.0, 1.0, /* power reserve */
            0.25, 1.0 /* engine volume&power popularity rate */
        )
    )
}
