/*
 * Clamps the music, ring, voice-call and alarm volumes into a min/max percent range taken from the
 * first lockdown settings row. setVolumeRange debounces bursts of calls: each call cancels the
 * pending job, waits 150 ms, then reads the settings and moves any stream outside the range to the
 * nearest bound. isAdjustingVolume makes calls that arrive during an adjustment return at once.
 * The finally block clears it, so cancellation or failure cannot leave it stuck.
 */
package com.pelvazo.launcher.manager

import android.content.Context
import android.media.AudioManager
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VolumeRangeManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: LockdownSettingsRepository
) {
    /**
     * Volatile because the caller's thread reads it while IO worker threads write it.
     */
    @Volatile
    private var isAdjustingVolume = false

    /**
     * Only the latest pending correction is kept. Replacing it cancels the older one while it is
     * still in its delay.
     */
    private var correctionJob: Job? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun setVolumeRange() {
        if (isAdjustingVolume) return

        correctionJob?.cancel()
        correctionJob = scope.launch {
            delay(150) // debounce bursts

            // Checked again after the delay, because an earlier job may have begun adjusting
            // during the wait.
            if (isAdjustingVolume) return@launch
            isAdjustingVolume = true

            try {

                val setting = repository.lockdownSettings.first()
                if (setting.isNotEmpty()) {
                    if (setting[0].enableVolumeRange) {
                        // Current levels are read once, before both passes. The max pass therefore
                        // compares the original values, not ones the min pass just raised. Example
                        // with a maximum of 15: current 5, min 40% gives 6 and max 60% gives 9, so
                        // 5 is raised to 6 and 5 > 9 is false.
                        val currentMusic    = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        val currentRing     = audioManager.getStreamVolume(AudioManager.STREAM_RING)
                        val currentCall     = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
                        val currentAlarm    = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)

                        val maxCall         = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                        val maxRing         = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
                        val maxMusic        = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        val maxAlarm        = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

                        val minPercent = setting[0].minVolume
                        if (minPercent != null) {
                            // Integer division truncates: minPercent 30 with maxCall 7 gives 210 /
                            // 100 = 2.
                            val minCall     = minPercent.toInt() * maxCall / 100
                            val minRing     = minPercent.toInt() * maxRing / 100
                            val minMusic    = minPercent.toInt() * maxMusic / 100
                            val minAlarm    = minPercent.toInt() * maxAlarm / 100

                            // Flags 0 set the volume without showing the volume UI or playing a
                            // sound.
                            if (currentMusic  < minMusic)  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,  minMusic,  0)
                            if (currentRing   < minRing)   audioManager.setStreamVolume(AudioManager.STREAM_RING,   minRing,   0)
                            if (currentCall   < minCall)   audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, minCall, 0)
                            if (currentAlarm  < minAlarm)  audioManager.setStreamVolume(AudioManager.STREAM_ALARM,  minAlarm,  0)
                        }

                        val maxPercent = setting[0].maxVolume
                        if (maxPercent != null) {
                            // For example, maxPercent 50 with maxMusic 15 gives 750 / 100 = 7, so
                            // music at 10 is lowered to 7.
                            val maxCallThreshold    = maxPercent.toInt() * maxCall    / 100
                            val maxRingThreshold    = maxPercent.toInt() * maxRing    / 100
                            val maxMusicThreshold   = maxPercent.toInt() * maxMusic   / 100
                            val maxAlarmThreshold   = maxPercent.toInt() * maxAlarm   / 100

                            if (currentMusic  > maxMusicThreshold)  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,  maxMusicThreshold,  0)
                            if (currentRing   > maxRingThreshold)   audioManager.setStreamVolume(AudioManager.STREAM_RING,   maxRingThreshold,   0)
                            if (currentCall   > maxCallThreshold)   audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxCallThreshold, 0)
                            if (currentAlarm  > maxAlarmThreshold)  audioManager.setStreamVolume(AudioManager.STREAM_ALARM,  maxAlarmThreshold,  0)
                        }
                    }
                }
            } finally {
                // Also runs when the job is cancelled or first() or setStreamVolume throws, so
                // later calls are not blocked.
                isAdjustingVolume = false
            }
        }
    }

}
