package com.android.common

// Remote config "param2" as JSON: {"codes": ["us", ...]}
class Countries(val codes: List<String>)
