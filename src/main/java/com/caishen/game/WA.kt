package com.caishen.game

import app.base.WebViewActivity

/** The web screen: shows the link it is started with. */
class WA : WebViewActivity()
