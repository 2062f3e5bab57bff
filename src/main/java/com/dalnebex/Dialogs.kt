package com.dalnebex
