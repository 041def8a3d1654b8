package com.valnotix.wiw.hire.hireform

const val TIME_OFFSET = 1000
