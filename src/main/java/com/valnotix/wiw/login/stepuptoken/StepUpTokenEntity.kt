package com.valnotix.wiw.login.stepuptoken

data class StepUpTokenEntity(
    val id:Int,
    val token:String
) {
    /**
     * Tokens built this way always share id 1.
     */
    constructor(token:String):this(1, token)
}
