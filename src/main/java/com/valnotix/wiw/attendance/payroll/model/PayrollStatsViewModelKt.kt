package com.valnotix.wiw.attendance.payroll.model
