/*
 * Groups optional task settings with the task items and check-in data.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class TaskList(
    var config: TaskConfig?,
    var tasks: ArrayList<TaskItem>,
    var checkin_info: CheckInList
) : Serializable {

}
