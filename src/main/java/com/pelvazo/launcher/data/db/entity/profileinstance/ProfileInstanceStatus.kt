/*
 * Lifecycle states shared by profile instances and their actions, each with a lowercase text form.
 */
package com.pelvazo.launcher.data.db.entity.profileinstance

enum class ProfileInstanceStatus {
    PENDING,
    IN_PROGRESS,
    COMPLETED,
    FAIL;

    val description: String
        get() {
            // This `when` is exhaustive, so a new constant won't compile until it is mapped here.
            return when (this) {
                PENDING -> "pending"
                IN_PROGRESS -> "in-progress"
                COMPLETED -> "completed"
                FAIL -> "failed"
            }
        }
}
