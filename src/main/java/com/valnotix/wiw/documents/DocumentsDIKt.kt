package com.valnotix.wiw.documents
