package pad.weights

class ScoreWeights {

    var labels: List<String>? = mutableListOf()
        set(value) {
            field = value
        }

    var selectedIndex: Int = -1
        set(value) {
            field = value
        }

    // Default weights for two or three labels when none were set explicitly
    var weights: List<Double>? = null
        get() {
            when {
                labels?.size == 2 && field == null -> return mutableListOf(0.4, 0.6)
                labels?.size == 3 && field == null -> return mutableListOf(0.6, 0.3, 0.1)
            }
            return field
        }

}
