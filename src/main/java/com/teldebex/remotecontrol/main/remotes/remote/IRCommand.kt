package com.teldebex.remotecontrol.main.remotes.remote

open class IRCommand(irData: String) {
    var frequency = 0
    var pattern: IntArray = intArrayOf()

    init {
        val data: MutableList<String> = irData.split(" ")
            .toMutableList()
        // Header: leading word, hex frequency word, then two more header words
        data.removeAt(0)
        val frequencyValue = data.removeAt(0).toInt(16)
        data.removeAt(0)
        data.removeAt(0)
        // Example: frequency word 006D (109) gives 1000000 / 26.296 = 38029 Hz.
        val frequencyHz = (1000000 / (frequencyValue * 0.241246)).toInt()
        val frequencyPeriod = 1000000 / frequencyHz

        // Transform patterns to IR period value.
        val result = IntArray(data.size)
        for (i in result.indices) {
            // Each word counts carrier periods; with a 26 µs period, word 0010 becomes 416.
            result[i] = frequencyPeriod * data[i].toInt(16)
        }
        frequency = frequencyHz
        pattern = result
    }
}
