package com.valnotix.wiw.workchat
