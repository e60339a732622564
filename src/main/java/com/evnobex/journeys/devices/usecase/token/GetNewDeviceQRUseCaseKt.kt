package com.evnobex.journeys.devices.usecase.token
