package com.valnotix.wiw.shift
