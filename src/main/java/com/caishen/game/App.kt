package com.caishen.game

import app.base.BaseApp

class App : BaseApp()
