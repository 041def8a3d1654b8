package com.valnotix.wiw.absences
